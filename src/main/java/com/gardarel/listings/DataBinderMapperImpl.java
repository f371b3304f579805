/*
 * Maps this module's layout resource ids to the binding classes built for them, and maps tag
 * strings back to layout ids. The layoutIds table turns a resource id into a local index from 1 to
 * 4. getDataBinder switches on that index, checks that the root view's tag names the same layout,
 * and constructs the matching binding. Layouts not in the table give null, and collectDependencies
 * lists three mappers from other modules.
 */
package com.gardarel.listings;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.gardarel.js.R;
import com.gardarel.listings.databinding.FragmentDeclineBindingImpl;
import com.gardarel.listings.databinding.FragmentListingsTabBindingImpl;

import java.util.ArrayList;
import java.util.List;

import app.ui.binding2.EvictionReasonBinding;
import app.ui.binding2.ListScreenBinding;

public class DataBinderMapperImpl extends DataBinderMapper {
  public static final SparseIntArray layoutIds = new SparseIntArray(3);

  static {
    layoutIds.put(R.layout.fragment_eviction_confirmation, 1);
    layoutIds.put(R.layout.fragment_listings_tab, 2);
    layoutIds.put(R.layout.reservation_detail_fragment, 3);
    layoutIds.put(R.layout.fragment_decline, 4);
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get returns 0 for a key that was never put. So a layout id from another
    // module reads 0, skips the whole block and ends at return null.
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A known layout whose root has no tag fails loudly instead of returning null. The tag is
      // the only check that the view was inflated from this layout.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case 1: {
          // The tag must equal "layout/<name>_0" exactly. A different tag on a known layout throws
          // here rather than falling through to null.
          if("layout/fragment_eviction_confirmation_0".equals(tag)) {
            return new EvictionReasonBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_eviction_confirmation is invalid. Received: " + tag);
        }
        case 2: {
          if("layout/fragment_listings_tab_0".equals(tag)) {
            return new FragmentListingsTabBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_listings_tab is invalid. Received: " + tag);
        }
        case 3: {
          if("layout/reservation_detail_fragment_0".equals(tag)) {
            return new ListScreenBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for reservation_detail_fragment is invalid. Received: " + tag);
        }
        case 4: {
          if("layout/fragment_decline_0".equals(tag)) {
            return new FragmentDeclineBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_decline is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Returning before the lookup keeps views[0] in range when the array is empty.
    if(views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public final List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.gardarel.repositories.DataBinderMapperImpl());
    result.add(new com.gardarel.utils.DataBinderMapperImpl());
    return result;
  }

  @Override
  public final int getLayoutId(String tag) {
    // Matching is exact and case-sensitive. A null tag makes the String switch throw
    // NullPointerException, and an unknown tag reaches return 0.
    switch(tag) {
      case "layout/fragment_eviction_confirmation_0":
        return R.layout.fragment_eviction_confirmation;
      case "layout/fragment_listings_tab_0":
        return R.layout.fragment_listings_tab;
      case "layout/reservation_detail_fragment_0":
        return R.layout.reservation_detail_fragment;
      case "layout/fragment_decline_0":
        return R.layout.fragment_decline;
    }
    return 0;
  }

  @Override
  public final String convertBrIdToString(int localId) {
    // No variable names are kept for this module's ids.
    return null;
  }
}
