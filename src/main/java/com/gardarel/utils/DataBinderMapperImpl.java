package com.gardarel.utils;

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
    // Only the base-adapters mapper is listed, with capacity 1 to match.
    ArrayList<c_2> result = new ArrayList<c_2>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  @Override
  public final h_2 b(d_2 bindingComponent, View view, int layoutId) {
    // A missing id reads as 0, so an untagged view throws only when its layout id maps to a
    // positive value.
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
    if(views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIdMap.get(layoutId);
    // Only views[0] is checked; the length guard above keeps that index valid.
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }
}
