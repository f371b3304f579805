package com.gardarel.android;

import android.util.SparseIntArray;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import t5.c_2;
import t5.d_2;
import t5.h_2;

public class DataBinderMapperImpl extends c_2 {
  /**
   * Empty map: get() returns 0 for every id, so b and c return null while nothing is added.
   */
  public static final SparseIntArray layoutIds = new SparseIntArray(0);

  @Override
  public final List<c_2> a() {
    // The capacity of 12 matches the twelve module mappers added below.
    ArrayList<c_2> result = new ArrayList<c_2>(12);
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
  public final h_2 b(d_2 component, View view, int layoutId) {
    int localizedLayoutId = layoutIds.get(layoutId);
    // SparseIntArray.get yields 0 for a missing key, so only positive values mark layouts this
    // mapper owns.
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
  public final h_2 c(d_2 component, View[] views, int layoutId) {
    // An empty array returns null before views[0] is read.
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

}
