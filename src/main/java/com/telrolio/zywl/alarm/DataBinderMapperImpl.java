/*
 * Inflated views are turned into their generated binding classes for three layouts of this module:
 * activity_guide, activity_main and activity_protocol. The static table maps each layout ID to a
 * small index from 1 to 3. getDataBinder switches on that index and builds the binding only when
 * the root view's tag matches the expected string. collectDependencies returns the mappers of
 * three other modules.
 */
package com.telrolio.zywl.alarm;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import alarm.databinding.GuideActivityBindingImpl;
import alarm.databinding.MainActivityBindingImpl;
import alarm.databinding.ProtocolActivityBindingImpl;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  public static final SparseIntArray layoutIdToIndex = new SparseIntArray(3);

  static {
    layoutIdToIndex.put(R.layout.activity_guide, 1);

    layoutIdToIndex.put(R.layout.activity_main, 2);

    layoutIdToIndex.put(R.layout.activity_protocol, 3);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The list holds exactly the three mappers added below, so its initial capacity is 3.
    List<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.telrolio.base.DataBinderMapperImpl());
    result.add(new com.telrolio.galtalor.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get returns 0 for a key it does not hold, so a layout from another module
    // gives 0 and falls through to null. For example, R.layout.activity_main gives 2 and reaches
    // case 2.
    int localizedLayoutId = layoutIdToIndex.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A null tag throws before the switch, and a tag that differs from the expected string
      // throws IllegalArgumentException naming the tag received.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  1: {
          if ("layout/activity_guide_0".equals(tag)) {
            return new GuideActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_guide is invalid. Received: " + tag);
        }
        case  2: {
          if ("layout/activity_main_0".equals(tag)) {
            return new MainActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  3: {
          if ("layout/activity_protocol_0".equals(tag)) {
            return new ProtocolActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_protocol is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before views[0] is read.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIdToIndex.get(layoutId);
    // Every path of this overload returns null unless the first view has no tag, in which case it
    // throws.
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }
}
