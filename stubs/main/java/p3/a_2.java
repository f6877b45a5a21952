// Stand-in for BaseRecyclerViewAdapterHelper's MultiItemEntity (shrunk name kept): the row type of an item.
package p3;

public interface a_2 {
    int getItemType();
}
