/*
 * The record index screen's binding base. Its constructor passes the binding arguments up and
 * keeps the four views it is given in final fields.
 */
package app.ui.databinding;

import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import com.telrolio.galtalor.ui.activity.AlarmRecordIndexActivity;

import databinding.HandlerClickBinding;

/**
 * Views of activity_alarm_record_index; handler is the bound variable 1.
 */
public abstract class AlarmRecordBinding extends HandlerClickBinding {
    public final View manageActionButton;
    public final TextView manageButton;
    public final RadioGroup radioGroup;
    public final ViewPager2 viewPager;

    /**
     * Not set by the constructor. It stays null until assigned, while the four view fields never
     * change after construction.
     */
    public AlarmRecordIndexActivity.RecordIndexBinding handler;

    public AlarmRecordBinding(Object bindingComponent, View root, int localFieldCount, View manageActionButton,
            TextView manageButton, RadioGroup radioGroup, ViewPager2 viewPager) {
        super(bindingComponent, root, localFieldCount);
        this.manageActionButton = manageActionButton;
        this.manageButton = manageButton;
        this.radioGroup = radioGroup;
        this.viewPager = viewPager;
    }
}
