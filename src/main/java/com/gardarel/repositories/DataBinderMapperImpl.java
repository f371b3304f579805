package com.gardarel.repositories;

import android.util.SparseIntArray;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import t5.c_2;
import t5.d_2;
import t5.h_2;

public class DataBinderMapperImpl extends c_2 {

  public static final SparseIntArray layoutIdMap = new SparseIntArray(0);

  public DataBinderMapperImpl() {
  }

  @Override
  public final List<c_2> a() {
    // Capacity 2 matches the two mappers added; the utils mapper here is also listed by the
    // modules that list this one.
    ArrayList<c_2> result = new ArrayList<c_2>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.gardarel.utils.DataBinderMapperImpl());
    return result;
  }

  @Override
  public final h_2 b(d_2 bindingComponent, View view, int layoutId) {
    // SparseIntArray.get returns 0 for a missing id, so the tag check runs only for ids mapped to
    // a positive value.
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
  public final h_2 c(d_2 bindingComponent, View[] views, int layoutId) {
    // Guards views[0] against an empty array.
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
