// Stand-in for androidx.databinding.DataBindingComponent: the adapters' component, none here.
package androidx.databinding;

public interface DataBindingComponent {
}
