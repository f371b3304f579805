package com.gardarel.referral;

import android.util.SparseIntArray;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import t5.h_2;

public class DataBinderMapperImpl extends t5.c_2 {

  public static final SparseIntArray layoutIdMap = new SparseIntArray(0);

  public DataBinderMapperImpl() {
  }

  @Override
  public final List<t5.c_2> a() {
    // Capacity 3 matches the three mappers added below.
    ArrayList<t5.c_2> result = new ArrayList<t5.c_2>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.gardarel.repositories.DataBinderMapperImpl());
    result.add(new com.gardarel.utils.DataBinderMapperImpl());
    return result;
  }

  @Override
  public final h_2 b(t5.d_2 bindingComponent, View view, int layoutId) {
    // SparseIntArray.get yields 0 for an id with no entry, so unmapped layouts skip the tag check
    // and return null.
    int localizedLayoutId = layoutIdMap.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public final h_2 c(t5.d_2 bindingComponent, View[] views, int layoutId) {
    // Returning here keeps views[0] below from throwing on an empty array.
    if(views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIdMap.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }
}
