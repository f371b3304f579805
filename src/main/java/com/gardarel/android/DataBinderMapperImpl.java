/*
 * Owns no bound layouts itself. It exists for collectDependencies, which gives the data-binding
 * runtime the mappers of the base adapters library and eleven app modules, so their layouts can be
 * resolved through them. Every lookup method here reports "not found".
 */
package com.gardarel.android;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Empty map: get() returns 0 for every id, so both getDataBinder methods return null.
   */
  public static final SparseIntArray layoutIds = new SparseIntArray(0);

  @Override
  public final List<DataBinderMapper> collectDependencies() {
    // Capacity 12 matches the twelve mappers added below: the base adapters and eleven module
    // mappers.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(12);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.gardarel.authentication.DataBinderMapperImpl());
    result.add(new com.gardarel.chat.DataBinderMapperImpl());
    result.add(new com.gardarel.checkout.DataBinderMapperImpl());
    result.add(new com.gardarel.earnings.DataBinderMapperImpl());
    result.add(new com.gardarel.listings.DataBinderMapperImpl());
    result.add(new com.gardarel.profile.DataBinderMapperImpl());
    result.add(new com.gardarel.referral.DataBinderMapperImpl());
    result.add(new com.gardarel.rentals.DataBinderMapperImpl());
    result.add(new com.gardarel.repositories.DataBinderMapperImpl());
    result.add(new com.gardarel.search.DataBinderMapperImpl());
    result.add(new com.gardarel.utils.DataBinderMapperImpl());
    return result;
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get returns 0 for a missing key, and 0 fails the positive check, so the tag
    // is never read here.
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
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
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // An empty array returns null before views[0] is read, so it cannot throw an index exception.
    if(views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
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
    // Returns 0 for every tag, the same value the other mappers use for an unknown tag.
    return 0;
  }

  @Override
  public final String convertBrIdToString(int localId) {
    // No variable names are kept for this module's ids.
    return null;
  }
}
