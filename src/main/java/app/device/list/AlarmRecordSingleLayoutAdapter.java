/*
 * Binds alarm records into a list of date header rows and detail rows, where both detail types
 * share a single row layout and so look alike. convert casts every item to AlarmRecord and
 * branches on the holder's view type. selectionHidden is fixed at construction and turns the
 * selection controls off. selectionMode is read on every bind, so the caller must rebind rows
 * after flipping it.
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

public class AlarmRecordSingleLayoutAdapter extends MultiItemAdapter {
    public boolean selectionHidden;
    /**
     * Changing this has no visible effect until the list binds its rows again.
     */
    public boolean selectionMode;

    public AlarmRecordSingleLayoutAdapter(boolean selectionHidden) {
        this.selectionHidden = selectionHidden;
        addItemType(AlarmRecord.TYPE_TITLE, R.layout.item_alarm_record_head);
        addItemType(AlarmRecord.TYPE_CONTENT_1, R.layout.item_alarm_record_one);
        // TYPE_CONTENT_2 reuses the TYPE_CONTENT_1 layout, so that layout must contain every view
        // id the content branch looks up.
        addItemType(AlarmRecord.TYPE_CONTENT_2, R.layout.item_alarm_record_one);
    }


    @Override
    public void convert(BaseViewHolder helper, Object item) {
        AlarmRecord record= (AlarmRecord) item;
        switch (helper.getItemViewType()) {
            case AlarmRecord.TYPE_TITLE:
                // The toggle shows only when selection is allowed and selection mode is on.
                // Setting false in the other case resets a recycled header.
                if (!selectionHidden&&selectionMode) {
                    helper.setVisible(R.id.item_select_status, true);
                } else {
                    helper.setVisible(R.id.item_select_status, false);
                }
                // For a header item, isChecked switches the toggle label between the deselect-all
                // and select-all strings.
                helper.setText(R.id.item_date, DateUtils.dateKey(record.getCreateTime()))
                        .setText(R.id.item_select_status, record.isChecked() ? getContext().getResources().getString(R.string.galtalor_deselect_all) : getContext().getResources().getString(R.string.galtalor_select_all));
                break;
            case AlarmRecord.TYPE_CONTENT_1:
            case AlarmRecord.TYPE_CONTENT_2:
                ImageView checkedIcon = helper.getView(R.id.item_checked);
                EasySwipeMenuLayout swipeLayout = helper.getView(R.id.item_swipe);
                // When selection is hidden, the icon keeps whatever visibility its layout or an
                // earlier bind gave it.
                if (!selectionHidden) {
                    checkedIcon.setVisibility(selectionMode ? View.VISIBLE : View.GONE);
                }
                // Left swipe is blocked during selection mode, so the swipe menu cannot open while
                // rows are being ticked.
                swipeLayout.setCanLeftSwipe(!selectionMode);
                if (record.isChecked()) {
                    checkedIcon.setImageResource(R.mipmap.bell_ic_alarm_record_checked);
                } else {
                    checkedIcon.setImageResource(R.mipmap.bell_ic_alarm_record_un_checked);
                }
                RTextView serialText = helper.getView(R.id.item_serial);
                // Light colours 1 to 5 map to their own badge colours. Any other value falls back
                // to _333333.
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
                // Type 0 shows the front direction icon; any other type shows the back icon.
                if (record.getType()==0){
                    helper.setImageResource(R.id.item_direction,R.mipmap.bell_ic_direction_front);
                }else {
                    helper.setImageResource(R.id.item_direction,R.mipmap.bell_ic_direction_back);
                }
                // The distance is printed with a plain suffix, so 120 shows as "120mm".
                helper.setText(R.id.item_distance, record.getDistance() + "mm");
                helper.setText(R.id.item_time, new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date(record.getCreateTime())));
                // Sensitivity is zero based, so a value of 0 shows level 1 and
                // SENSITIVITY_LABELS[0]. Out-of-range values throw ArrayIndexOutOfBoundsException.
                helper.setText(R.id.item_sensitivity, getContext().getString(R.string.galtalor_level_mm, record.getSensitivity() + 1)+"("+AlarmConstants.SENSITIVITY_LABELS[record.getSensitivity()]+")");
                break;
            default:
        }
    }
}
