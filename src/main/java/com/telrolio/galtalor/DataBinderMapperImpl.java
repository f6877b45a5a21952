/*
 * Resolves a layout resource id to a ViewDataBinding in two steps. The static SparseIntArray turns
 * an R.layout id into a small internal id. A switch then checks the root view's tag against the
 * expected tag before it constructs the binding. Ids missing from the table return null, so the
 * framework can try the mappers listed by collectDependencies. The array form of getDataBinder
 * builds nothing; it only checks the first view's tag. The table is filled once in the static
 * initializer and only read after that.
 */
package com.telrolio.galtalor;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;

import databinding.ActivityAlarmRecordIndexBinding;
import databinding.ActivityEbellControlBinding;
import databinding.ActivityEbellSettingBinding;
import app.ui.databinding.AlarmDeleteBindingImpl;
import app.ui.databinding.AlarmNoBindingImpl;
import app.ui.databinding.DeviceSettingsBindingImpl;
import databinding.FragmentAlarmRecordBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * Maps this module's layout resource ids to binding classes. Layouts from other modules are left
 * to the mappers returned by collectDependencies().
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Internal ids start at 1 because SparseIntArray.get returns 0 for a missing key. Both getDataBinder read 0
   * as "not a layout of this module".
   */
  private static final int LAYOUT_ACTIVITYALARMRECORDINDEX = 1;

  private static final int LAYOUT_ACTIVITYEBELLCONTROL = 2;

  private static final int LAYOUT_ACTIVITYEBELLSETTING = 3;

  private static final int LAYOUT_FRAGMENTALARMRECORD = 4;

  private static final int LAYOUT_FRAGMENTALLALARMRECORD = 5;

  private static final int LAYOUT_FRAGMENTAUDIOCHOOSE = 6;

  private static final int LAYOUT_FRAGMENTTRANSMITTERINFO = 7;

  /**
   * Capacity 7 for the seven layouts put below. A new layout needs a constant, an entry here and a
   * case in getDataBinder.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(7);

  static {
    // Each entry maps an R.layout id to an internal id. For example,
    // R.layout.fragment_audio_choose maps to 6, which the switch turns into an AlarmNoBindingImpl.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_alarm_record_index, LAYOUT_ACTIVITYALARMRECORDINDEX);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_galtalor_control, LAYOUT_ACTIVITYEBELLCONTROL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_galtalor_setting, LAYOUT_ACTIVITYEBELLSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_alarm_record, LAYOUT_FRAGMENTALARMRECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_all_alarm_record, LAYOUT_FRAGMENTALLALARMRECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_audio_choose, LAYOUT_FRAGMENTAUDIOCHOOSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_transmitter_info, LAYOUT_FRAGMENTTRANSMITTERINFO);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Data binding layouts tag their root as "layout/<name>_0". A null tag means the view was
      // not inflated from such a layout, so this throws instead of returning null.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts only its layout's "_0" tag. Any other tag, such as one from a different
      // layout, throws IllegalArgumentException naming the received tag.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYALARMRECORDINDEX: {
          if("layout/activity_alarm_record_index_0".equals(tag)) {
            return new ActivityAlarmRecordIndexBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_alarm_record_index is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYEBELLCONTROL: {
          if("layout/activity_galtalor_control_0".equals(tag)) {
            return new ActivityEbellControlBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_galtalor_control is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYEBELLSETTING: {
          if("layout/activity_galtalor_setting_0".equals(tag)) {
            return new ActivityEbellSettingBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_galtalor_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTALARMRECORD: {
          if("layout/fragment_alarm_record_0".equals(tag)) {
            return new FragmentAlarmRecordBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_alarm_record is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTALLALARMRECORD: {
          if("layout/fragment_all_alarm_record_0".equals(tag)) {
            // The binding class need not share its layout's name: fragment_all_alarm_record builds
            // AlarmDeleteBindingImpl.
            return new AlarmDeleteBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_all_alarm_record is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTAUDIOCHOOSE: {
          if("layout/fragment_audio_choose_0".equals(tag)) {
            return new AlarmNoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_audio_choose is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTRANSMITTERINFO: {
          if("layout/fragment_transmitter_info_0".equals(tag)) {
            return new DeviceSettingsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_transmitter_info is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for layouts not in the table, because every internal id has a case that returns
    // or throws.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked. Even a valid tag ends in null, because no layout
      // here is handled with several root views.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The mappers go in the order they are added, one each for the base adapters, the chad library
    // and the telrolio base module.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    result.add(new com.telrolio.base.DataBinderMapperImpl());
    return result;
  }
}
