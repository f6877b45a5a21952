/*
 * Holds the settings layout's views for the screen to use. The subclass constructor fills them
 * once from the mapped binding slots, and they never change after that. handler is the one
 * writable field.
 */
package databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.telrolio.galtalor.ui.activity.GaltalorSettingActivity;
import com.telrolio.galtalor.ui.widget.SwitchView;

/**
 * Views of the settings layout: the phone-alarm switch, its tip and the list of alarm sounds.
 */
public abstract class EbellSettingBinding extends ViewDataBinding {
    public final TextView alarmTips;
    public final SwitchView switchView;
    public final RecyclerView recyclerView;
    /**
     * Written only by ActivityEbellSettingBinding.setVariable with variable id 1. A value of
     * another type fails that cast.
     */
    public GaltalorSettingActivity.SettingBinding handler;

    public EbellSettingBinding(Object bindingComponent, View root, int localFieldCount,
            TextView alarmTips, SwitchView switchView, RecyclerView recyclerView) {
        super(bindingComponent, root, localFieldCount);
        this.alarmTips = alarmTips;
        this.switchView = switchView;
        this.recyclerView = recyclerView;
    }
}
