/*
 * Binds alarm records into a list made of date header rows and two kinds of detail row, each row
 * type drawn from its own layout. convert casts every item to AlarmRecord and branches on the
 * holder's view type. The two public flags are read on every bind. selectionHidden is fixed at
 * construction and turns the selection controls off. selectionMode is flipped by the caller, who
 * must rebind the rows before they show the change.
 */
package app.device.list;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.guanaj.easyswipemenulibrary.EasySwipeMenuLayout;
import com.telrolio.galtalor.R;
import com.telrolio.galtalor.domain.bean.AlarmRecord;
import com.ruffian.library.widget.RTextView;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import adapter.MultiItemAdapter;
import constants.AlarmConstants;
import util.DateUtils;

public class AlarmRecordAdapter extends MultiItemAdapter {
    /**
     * When true, convert leaves the check icon's visibility as it is and keeps the header's select
     * toggle hidden, whatever selectionMode says.
     */
    public boolean selectionHidden;
    /**
     * Only read during binding, so after changing it the caller must refresh the rows it affects.
     */
    public boolean selectionMode;

    public AlarmRecordAdapter(boolean selectionHidden) {
        this.selectionHidden = selectionHidden;
        addItemType(AlarmRecord.TYPE_TITLE, R.layout.item_alarm_record_head);
        addItemType(AlarmRecord.TYPE_CONTENT_1, R.layout.item_alarm_record_one);
        addItemType(AlarmRecord.TYPE_CONTENT_2, R.layout.item_alarm_record_two);
    }


    @Override
    public void convert(BaseViewHolder helper, Object item) {
        AlarmRecord record= (AlarmRecord) item;
        switch (helper.getItemViewType()) {
            case AlarmRecord.TYPE_TITLE:
                // The toggle shows only when selection is allowed and selection mode is on. The
                // explicit false branch also resets a recycled header view.
                if (!selectionHidden&&selectionMode) {
                    helper.setVisible(R.id.item_select_status, true);
                } else {
                    helper.setVisible(R.id.item_select_status, false);
                }
                // On a header item, isChecked picks the toggle label: checked shows the
                // deselect-all string, unchecked shows the select-all string.
                helper.setText(R.id.item_date, DateUtils.dateKey(record.getCreateTime()))
                        .setText(R.id.item_select_status, record.isChecked() ? getContext().getResources().getString(R.string.galtalor_deselect_all) : getContext().getResources().getString(R.string.galtalor_select_all));
                break;
            case AlarmRecord.TYPE_CONTENT_1:
            case AlarmRecord.TYPE_CONTENT_2:
                ImageView checkedIcon = helper.getView(R.id.item_checked);
                EasySwipeMenuLayout swipeLayout = helper.getView(R.id.item_swipe);
                if (!selectionHidden) {
                    checkedIcon.setVisibility(selectionMode ? View.VISIBLE : View.GONE);
                }
                // Left swipe is off while selection mode is on, so the swipe menu cannot open
                // while rows are being ticked.
                swipeLayout.setCanLeftSwipe(!selectionMode);
                // Both icon states are set on every bind so that a recycled row never keeps the
                // previous record's check mark.
                if (record.isChecked()) {
                    checkedIcon.setImageResource(R.mipmap.bell_ic_alarm_record_checked);
                } else {
                    checkedIcon.setImageResource(R.mipmap.bell_ic_alarm_record_un_checked);
                }
                RTextView serialText = helper.getView(R.id.item_serial);
                // Light colours 1 to 5 each pick their own badge colour. Any other value, such as
                // 0 or 6, falls back to _333333.
                switch (record.getLightColor()) {
                    case 1:
                        serialText.getHelper().setBackgroundColorNormal(getContext().getResources().getColor(R.color._FF5452));
                        break;
                    case 2:
                        serialText.getHelper().setBackgroundColorNormal(getContext().getResources().getColor(R.color._3EE074));
                        break;
                    case 3:
                        serialText.getHelper().setBackgroundColorNormal(getContext().getResources().getColor(R.color._FFD633));
                        break;
                    case 4:
                        serialText.getHelper().setBackgroundColorNormal(getContext().getResources().getColor(R.color._4DCEF9));
                        break;
                    case 5:
                        serialText.getHelper().setBackgroundColorNormal(getContext().getResources().getColor(R.color._A649E9));
                        break;
                    default:
                        serialText.getHelper().setBackgroundColorNormal(getContext().getResources().getColor(R.color._333333));
                }
                serialText.setText(String.valueOf(record.getAlarmNo()));
                // Type 0 shows the front direction icon; every other type shows the back icon.
                if (record.getType()==0){
                    helper.setImageResource(R.id.item_direction,R.mipmap.bell_ic_direction_front);
                }else {
                    helper.setImageResource(R.id.item_direction,R.mipmap.bell_ic_direction_back);
                }
                helper.setText(R.id.item_distance, record.getDistance() + "mm");
                // createTime is read as epoch milliseconds and printed in the device's default
                // time zone.
                helper.setText(R.id.item_time, new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date(record.getCreateTime())));
                // Sensitivity is zero based. A value of 2 shows level 3 followed by
                // SENSITIVITY_LABELS[2] in brackets. A value outside the array's bounds throws
                // ArrayIndexOutOfBoundsException.
                helper.setText(R.id.item_sensitivity, getContext().getString(R.string.galtalor_level_mm, record.getSensitivity() + 1)+"("+AlarmConstants.SENSITIVITY_LABELS[record.getSensitivity()]+")");
                break;
            default:
        }
    }
}
