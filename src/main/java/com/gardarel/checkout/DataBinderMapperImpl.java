/*
 * Data-binding mapper for the checkout package that maps no layouts of its own. Its layoutIds
 * table is empty, so both getDataBinder overloads return null, getLayoutId returns 0 and
 * convertBrIdToString returns null. collectDependencies hands back the mappers of the base
 * adapters library and two other modules, so their layouts can be resolved through this mapper's
 * dependency list.
 */
package com.gardarel.checkout;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * The module has no data-binding layouts: every id reads as 0, so both getDataBinder methods
   * return null.
   */
  public static final SparseIntArray layoutIds = new SparseIntArray(0);

  @Override
  public final List<DataBinderMapper> collectDependencies() {
    // A capacity of 3 matches the three mappers added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.gardarel.repositories.DataBinderMapperImpl());
    result.add(new com.gardarel.utils.DataBinderMapperImpl());
    return result;
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is checked before the switch, so an untagged root view would fail with a
      // RuntimeException before any binding is chosen.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      } else {
        // The switch has no cases, so even a positive id falls through to the null return.
        switch(localizedLayoutId) {
        }
      }
    }
    return null;
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // An empty array returns null before views[0] is read.
    if(views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first root view's tag is checked for a multi-view layout.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      } else {
        switch(localizedLayoutId) {
        }
      }
    }
    return null;
  }

  @Override
  public final int getLayoutId(String tag) {
    // Returns 0 for any tag, so no tag resolves to a layout of this module.
    return 0;
  }

  @Override
  public final String convertBrIdToString(int localId) {
    // No variable names are kept for this module's ids.
    return null;
  }
}
