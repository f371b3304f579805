/*
 * Resolves bindings for two layouts, an inbox tab and a reservations list. The map turns each
 * layout resource id into a local index. getDataBinder(View) checks the root view's tag and builds
 * FragmentInboxTabBindingImpl or ReservationListBinding. getLayoutId maps those tags back to
 * layout ids. It lists the same three dependency mappers as the authentication module.
 */
package com.gardarel.chat;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cl.ReservationListBinding;

import com.gardarel.chat.databinding.FragmentInboxTabBindingImpl;

import com.gardarel.js.R;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  // Maps layout resource ids to the local binding index used below.
  public static final SparseIntArray layoutIds = new SparseIntArray(2);

  static {
    // Indices 1 and 2 must match the cases in getDataBinder(View); 0 would be read as unmapped.
    layoutIds.put(R.layout.fragment_inbox_tab, 1);
    layoutIds.put(R.layout.fragment_reservations_list, 2);
  }

  @Override
  public final List<DataBinderMapper> collectDependencies() {
    // Capacity 3 matches the three mappers added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.gardarel.repositories.DataBinderMapperImpl());
    result.add(new com.gardarel.utils.DataBinderMapperImpl());
    return result;
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A layoutId outside the map reads as 0 and returns null without touching the view.
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // The tag is only checked after the layout is known to be mapped, so untagged views of other
      // layouts do not throw here.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      } else {
        switch(localizedLayoutId) {
          case  1: {
            // Example: R.layout.fragment_inbox_tab maps to 1, and the tag
            // "layout/fragment_inbox_tab_0" returns FragmentInboxTabBindingImpl. Any other tag
            // value throws just below.
            if ("layout/fragment_inbox_tab_0".equals(tag)) {
              return new FragmentInboxTabBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_inbox_tab is invalid. Received: " + tag);
          }
          case  2: {
            if ("layout/fragment_reservations_list_0".equals(tag)) {
              // The binding class for fragment_reservations_list comes from another package.
              return new ReservationListBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_reservations_list is invalid. Received: " + tag);
          }
        }
      }
    }
    return null;
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // An empty array returns null before views[0] is dereferenced.
    if(views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      } else {
        // There are no cases here, so getDataBinder(View[]) returns null for every non-null tag.
        switch(localizedLayoutId) {
        }
      }
    }
    return null;
  }

  @Override
  public final int getLayoutId(String tag) {
    // A null tag throws NullPointerException, because Java cannot switch on a null String.
    switch(tag) {
      case "layout/fragment_inbox_tab_0":
        return R.layout.fragment_inbox_tab;
      case "layout/fragment_reservations_list_0":
        return R.layout.fragment_reservations_list;
    }
    // Tags other than the two "_0" strings map to 0.
    return 0;
  }

  @Override
  public final String convertBrIdToString(int localId) {
    // No variable names are kept for this module's ids.
    return null;
  }
}
