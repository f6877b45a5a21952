/*
 * Binds each AlarmItem to a row of a device list, turning its numeric fields into text, icons and
 * row size. The convert method first checks the item's lightColor and state to pick one of three
 * layouts: a collapsed status row for the 0x00ff color or state 0, a full row of placeholder
 * dashes for states 2 and 3, or a full row of live readings otherwise. Each of these branches
 * calls updateItemLayout, so a reused row never keeps the size set for a previous item. A pending
 * alarm is shown by a short alpha blink, and the item's alarmState is then changed so later binds
 * skip it.
 */
package app.device.list;

import android.animation.ObjectAnimator;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.telrolio.galtalor.R;
import com.ruffian.library.widget.RConstraintLayout;
import com.ruffian.library.widget.RImageView;

import org.jetbrains.annotations.NotNull;

import constants.AlarmConstants;
import model.AlarmItem;
import util.DensityUtils;

/**
 * Finds views through the BaseQuickAdapter holder by id and numbers rows with getItemPosition;
 * per-row state lives only in the views and in the AlarmItem objects themselves.
 */
public class DeviceListAdapter extends BaseQuickAdapter<AlarmItem, BaseViewHolder> {


    /**
     * The layout id is the row layout used for every item; no data list is passed here, so items
     * reach the adapter through the base class.
     */
    public DeviceListAdapter(int layoutResId) {
        super(layoutResId, null);
    }

    /**
     * Collapses or expands a row by rewriting its RecyclerView layout params; the cast requires
     * the view's params to be RecyclerView.LayoutParams, i.e. the view is a direct child of the
     * RecyclerView, or a ClassCastException is thrown.
     */
    public void updateItemLayout(RConstraintLayout view, boolean isOff) {
        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) view.getLayoutParams();
        if (isOff) {
            // A zero-by-zero size with no bottom margin makes the row take no space, so hidden
            // items leave no gap between visible cards.
            layoutParams.height = 0;
            layoutParams.width = 0;
            layoutParams.bottomMargin = DensityUtils.dp2px(0);
        } else {
            // Sizes go through dp conversion so the 184dp card height and 16dp gap keep the same
            // physical size on screens of any density.
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            layoutParams.height = DensityUtils.dp2px(184);
            layoutParams.bottomMargin = DensityUtils.dp2px(16);
        }
        // The fields were changed in place; passing the params back through setLayoutParams is
        // what requests a new layout so the new size is applied.
        view.setLayoutParams(layoutParams);
    }

    @Override
    public void convert(@NotNull BaseViewHolder helper, AlarmItem item) {
        RConstraintLayout item_layout = helper.getView(R.id.item_layout);
        item_layout.getLayoutParams();
        ImageView itemLogo = helper.getView(R.id.item_logo);
        ImageView itemLogoLight = helper.getView(R.id.item_logo_light);
        ImageView item_light = helper.getView(R.id.item_light);
        RImageView item_alarm = helper.getView(R.id.item_alarm);
        ImageView item_volume_img = helper.getView(R.id.item_volume_img);
        ImageView item_serial = helper.getView(R.id.item_serial);

        // round picks the serial badge for values 1 to 4; any other value leaves the badge showing
        // whatever image the row already had.
        switch (item.round) {
            case 1:
                item_serial.setImageResource(R.mipmap.bell_ic_serial_one);
                break;
            case 2:
                item_serial.setImageResource(R.mipmap.bell_ic_serial_two);
                break;
            case 3:
                item_serial.setImageResource(R.mipmap.bell_ic_serial_three);
                break;
            case 4:
                item_serial.setImageResource(R.mipmap.bell_ic_serial_four);
                break;
            default:
                break;
        }

        // The 0x00ff lightColor check comes before the state checks, so an item with that color
        // shows the unpaired text whatever its state, in a collapsed row.
        if (item.lightColor == 0x00ff) {
            //未绑定
            updateItemLayout(item_layout, true);
            helper.setVisible(R.id.device_info_layout, false);
            helper.setVisible(R.id.item_device_status, true);
            // The label number is the item's position plus one, so the item at position 0 is shown
            // as 1 in the formatted string.
            helper.setText(R.id.item_device_status, getContext().getResources().getString(R.string.galtalor_number_alar_unpaired, getItemPosition(item) + 1));

        } else if (item.state == 0) {
            // state 0 shows the powered-off text, with the same collapsed row, hidden info block
            // and position numbering as the unpaired case.
            updateItemLayout(item_layout, true);
            helper.setVisible(R.id.device_info_layout, false);
            helper.setVisible(R.id.item_device_status, true);
            helper.setText(R.id.item_device_status, getContext().getResources().getString(R.string.galtalor_number_alar_powered_off, getItemPosition(item) + 1));
        } else {

            updateItemLayout(item_layout, false);
            // A recycled row may come from an unpaired or powered-off item, which hid the info.
            helper.setVisible(R.id.device_info_layout, true);
            helper.setVisible(R.id.item_device_status, false);

            // States 2 and 3 differ only in status text, text color and status icon; both replace
            // every reading with "--" and hide the round reset and battery views, since no live
            // values are shown.
            if (item.state == 2) {
                helper.setText(R.id.item_connect_status, getContext().getResources().getString(R.string.galtalor_device_connection_unstable));
                helper.setTextColor(R.id.item_connect_status, getContext().getResources().getColor(R.color._FF8500));
                helper.setImageResource(R.id.item_connect_status_img, R.mipmap.bell_ic_connection_unstable);
                helper.setText(R.id.item_volume, "--");
                helper.setText(R.id.item_sensitivity, "--");
                helper.setText(R.id.item_tone, "--");
                helper.setText(R.id.item_color, "--");
                helper.setText(R.id.item_round_count, "--");
                // The neutral light image replaces any colored light icon a reused row may still
                // hold from a connected item.
                item_light.setImageResource(R.mipmap.bell_ic_light_normal);
                itemLogoLight.setVisibility(View.GONE);
                helper.setVisible(R.id.item_round_reset, false);
                helper.setVisible(R.id.item_voltage, false);
            } else if (item.state == 3) {
                helper.setText(R.id.item_connect_status, getContext().getResources().getString(R.string.galtalor_device_connection_disconnected));
                helper.setTextColor(R.id.item_connect_status, getContext().getResources().getColor(R.color._F23530));
                helper.setImageResource(R.id.item_connect_status_img, R.mipmap.bell_ic_connection_disconnected);
                helper.setText(R.id.item_volume, "--");
                helper.setText(R.id.item_sensitivity, "--");
                helper.setText(R.id.item_tone, "--");
                helper.setText(R.id.item_color, "--");
                helper.setText(R.id.item_round_count, "--");
                item_light.setImageResource(R.mipmap.bell_ic_light_normal);
                itemLogoLight.setVisibility(View.GONE);
                helper.setVisible(R.id.item_round_reset, false);
                helper.setVisible(R.id.item_voltage, false);
            } else {

                // Counts above 99 are capped to the text "99+", so 150 shows "99+" while 99 shows
                // "99"; the connected status text is set on both paths.
                if (item.roundCount > 99) {
                    helper.setText(R.id.item_connect_status, getContext().getResources().getString(R.string.galtalor_device_connection_ok))
                            .setText(R.id.item_round_count, "99+");
                } else {
                    helper.setText(R.id.item_connect_status, getContext().getResources().getString(R.string.galtalor_device_connection_ok))
                            .setText(R.id.item_round_count, String.valueOf(item.roundCount));
                }

                // The reset control appears only when there is a count to clear; a count of 0
                // hides it.
                if (item.roundCount != 0) {
                    helper.setVisible(R.id.item_round_reset, true);
                } else {
                    helper.setVisible(R.id.item_round_reset, false);
                }

                helper.setTextColor(R.id.item_connect_status, getContext().getResources().getColor(R.color._04D252));
                helper.setImageResource(R.id.item_connect_status_img, R.mipmap.bell_ic_connection_ok);
                // The logo light overlay is hidden on the state 2 and 3 path, so it must be made
                // visible again here for reused rows.
                itemLogoLight.setVisibility(View.VISIBLE);
                // volume is used as an index into AlarmConstants.VOLUME_LABELS, so it must lie within
                // that array.
                helper.setText(R.id.item_volume, AlarmConstants.VOLUME_LABELS[item.volume] + getContext().getString(R.string.galtalor_volume_db));
                // distanceIndex is a 0-based index into AlarmConstants.SENSITIVITY_LABELS. It is shown to the
                // user from 1, so index 0 reads as level 1.
                helper.setText(R.id.item_sensitivity, getContext().getString(R.string.galtalor_level_mm, item.distanceIndex + 1) + "(" + AlarmConstants.SENSITIVITY_LABELS[item.distanceIndex] + ")");
                // tone is inserted as the format argument of the tone label string.
                helper.setText(R.id.item_tone, String.format(getContext().getString(R.string.galtalor_tone_type), item.tone));
                // The speaker shows the mute icon when volume is 0 or when the muted flag is set,
                // even if volume is nonzero.
                if (item.volume == 0 || item.muted) {
                    item_volume_img.setImageResource(R.mipmap.bell_ic_voice_mute);
                } else {
                    item_volume_img.setImageResource(R.mipmap.bell_ic_voice);
                }

                // lightColor values 1 to 5 choose the color name, logo overlay, small light icon
                // and, only while alarmState is 0, the alarm icon; any other value leaves these
                // views as they were.
                switch (item.lightColor) {
                    case 1://"Red"
                        helper.setText(R.id.item_color, getContext().getResources().getString(R.string.galtalor_light_red));
                        itemLogoLight.setImageResource(R.mipmap.bell_logo_light_red);
                        item_light.setImageResource(R.mipmap.bell_ic_light_small_red);
                        if (item.alarmState == 0) {
                            item_alarm.setImageResource(R.mipmap.bell_ic_alarm_light_red);
                        }
                        break;
                    case 2://"Green"
                        helper.setText(R.id.item_color, getContext().getResources().getString(R.string.galtalor_light_green));
                        itemLogoLight.setImageResource(R.mipmap.bell_logo_light_green);
                        item_light.setImageResource(R.mipmap.bell_ic_light_small_green);
                        if (item.alarmState == 0) {
                            item_alarm.setImageResource(R.mipmap.bell_ic_alarm_light_green);
                        }
                        break;
                    case 3://"Yellow"
                        helper.setText(R.id.item_color, getContext().getResources().getString(R.string.galtalor_light_yellow));
                        itemLogoLight.setImageResource(R.mipmap.bell_logo_light_yellow);
                        item_light.setImageResource(R.mipmap.bell_ic_light_small_yellow);
                        if (item.alarmState == 0) {
                            item_alarm.setImageResource(R.mipmap.bell_ic_alarm_light_yellow);
                        }
                        break;
                    case 4://"Blue"
                        helper.setText(R.id.item_color, getContext().getResources().getString(R.string.galtalor_light_blue));
                        itemLogoLight.setImageResource(R.mipmap.bell_logo_light_blue);
                        item_light.setImageResource(R.mipmap.bell_ic_light_small_blue);
                        if (item.alarmState == 0) {
                            item_alarm.setImageResource(R.mipmap.bell_ic_alarm_light_blue);
                        }
                        break;
                    case 5://"Purple"
                        helper.setText(R.id.item_color, getContext().getResources().getString(R.string.galtalor_light_purple));
                        itemLogoLight.setImageResource(R.mipmap.bell_logo_light_purple);
                        item_light.setImageResource(R.mipmap.bell_ic_light_small_purple);
                        if (item.alarmState == 0) {
                            item_alarm.setImageResource(R.mipmap.bell_ic_alarm_light_purple);
                        }
                        break;
                }


                // These lookups use the same ids as item_light, item_alarm and itemLogoLight
                // above, so they return the same view objects and the switch below writes to those
                // views.
                ImageView lightImage = helper.getView(R.id.item_light);
                RImageView alarmImage = helper.getView(R.id.item_alarm);
                ImageView logoLightImage = helper.getView(R.id.item_logo_light);

                switch (item.lightColor) {
                    case 1://"Red"
                        helper.setText(R.id.item_color, getContext().getResources().getString(R.string.galtalor_light_red));
                        logoLightImage.setImageResource(R.mipmap.bell_logo_light_red);
                        lightImage.setImageResource(R.mipmap.bell_ic_light_small_red);
                        if (item.alarmState == 0) {
                            alarmImage.setImageResource(R.mipmap.bell_ic_alarm_light_red);
                        }
                        break;
                    case 2://"Green"
                        helper.setText(R.id.item_color, getContext().getResources().getString(R.string.galtalor_light_green));
                        logoLightImage.setImageResource(R.mipmap.bell_logo_light_green);
                        lightImage.setImageResource(R.mipmap.bell_ic_light_small_green);
                        if (item.alarmState == 0) {
                            alarmImage.setImageResource(R.mipmap.bell_ic_alarm_light_green);
                        }
                        break;
                    case 3://"Yellow"
                        helper.setText(R.id.item_color, getContext().getResources().getString(R.string.galtalor_light_yellow));
                        logoLightImage.setImageResource(R.mipmap.bell_logo_light_yellow);
                        lightImage.setImageResource(R.mipmap.bell_ic_light_small_yellow);
                        if (item.alarmState == 0) {
                            alarmImage.setImageResource(R.mipmap.bell_ic_alarm_light_yellow);
                        }
                        break;
                    case 4://"Blue"
                        helper.setText(R.id.item_color, getContext().getResources().getString(R.string.galtalor_light_blue));
                        logoLightImage.setImageResource(R.mipmap.bell_logo_light_blue);
                        lightImage.setImageResource(R.mipmap.bell_ic_light_small_blue);
                        if (item.alarmState == 0) {
                            alarmImage.setImageResource(R.mipmap.bell_ic_alarm_light_blue);
                        }
                        break;
                    case 5://"Purple"
                        helper.setText(R.id.item_color, getContext().getResources().getString(R.string.galtalor_light_purple));
                        logoLightImage.setImageResource(R.mipmap.bell_logo_light_purple);
                        lightImage.setImageResource(R.mipmap.bell_ic_light_small_purple);
                        if (item.alarmState == 0) {
                            alarmImage.setImageResource(R.mipmap.bell_ic_alarm_light_purple);
                        }
                        break;
                }


                // The battery view must be made visible here because the state 2 and 3 path hides
                // it and rows are reused.
                ImageView voltageImage = helper.getView(R.id.item_voltage);
                helper.setVisible(R.id.item_voltage, true);
                // The raw reading is divided by 50 to get volts, e.g. a reading of 190 gives 3.8
                // and a reading of 150 gives 3.0.
                float voltage = item.voltage / 50.0f;
                // While charging, only the full flag chooses the icon and the voltage thresholds
                // are not consulted.
                if (item.charging) {
                    if (item.full) {
                        //充满
                        voltageImage.setImageResource(R.mipmap.bell_ic_battery_charge_full);
                    } else {
                        voltageImage.setImageResource(R.mipmap.bell_ic_battery_charge);
                    }
                } else {
                    // The first threshold the voltage exceeds picks the icon, checked from highest
                    // to lowest: 3.8 passes 3.7 but not 3.9 and shows level 4, while 3.0 exceeds
                    // none and shows level 0.
                    if (voltage > 3.9) {
                        voltageImage.setImageResource(R.mipmap.bell_ic_battery_voltage_5);
                    } else if (voltage > 3.7) {
                        voltageImage.setImageResource(R.mipmap.bell_ic_battery_voltage_4);
                    } else if (voltage > 3.6) {
                        voltageImage.setImageResource(R.mipmap.bell_ic_battery_voltage_3);
                    } else if (voltage > 3.4) {
                        voltageImage.setImageResource(R.mipmap.bell_ic_battery_voltage_2);
                    } else if (voltage > 3.2) {
                        voltageImage.setImageResource(R.mipmap.bell_ic_battery_voltage_1);
                    } else {
                        voltageImage.setImageResource(R.mipmap.bell_ic_battery_voltage_0);
                    }
                }

                // alarmState 0 marks an alarm not yet shown; both views blink by animating their
                // alpha over 320 ms, the alarm image ending at alpha 0 while the logo light has
                // one more keyframe and ends at alpha 1.
                if (item.alarmState == 0) {
                    ObjectAnimator alarmBlink = ObjectAnimator.ofFloat(item_alarm, "alpha", 0.0f, 1.0f, 0.0f, 1.0f, 0.0f);
                    alarmBlink.setDuration(320);
                    alarmBlink.start();

                    ObjectAnimator logoLightBlink = ObjectAnimator.ofFloat(itemLogoLight, "alpha", 0.0f, 1.0f, 0.0f, 1.0f, 0.0f, 1.0f);
                    logoLightBlink.setDuration(320);
                    logoLightBlink.start();
                    // Setting alarmState to -1 on the item itself means later binds of this item,
                    // such as after scrolling or a list refresh, skip both the blink and the alarm
                    // icon change in the color switches until something sets it back to 0.
                    item.alarmState = -1;
                }
            }
        }
    }
}
