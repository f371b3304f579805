/*
 * Hands out SearchTabPresenter objects, which need no dependencies. create returns one shared
 * factory held in a holder class that the JVM initializes on first use, while get builds a new
 * presenter on every call.
 */
package com.gardarel.search.tab;

import dagger.internal.Factory;

public final class SearchTabPresenter_Factory implements Factory<SearchTabPresenter> {
  @Override
  public SearchTabPresenter get() {
    return newInstance();
  }

  public static SearchTabPresenter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static SearchTabPresenter newInstance() {
    return new SearchTabPresenter();
  }

  private static final class InstanceHolder {
    private static final SearchTabPresenter_Factory INSTANCE = new SearchTabPresenter_Factory();
  }
}
