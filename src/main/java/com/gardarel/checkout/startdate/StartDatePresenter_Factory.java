/*
 * Supplies StartDatePresenter objects, which take no dependencies; create() hands out one shared
 * factory, yet each get() builds a new presenter.
 */
package com.gardarel.checkout.startdate;

import dagger.internal.Factory;

public final class StartDatePresenter_Factory implements Factory<StartDatePresenter> {
  @Override
  public StartDatePresenter get() {
    return newInstance();
  }

  public static StartDatePresenter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static StartDatePresenter newInstance() {
    return new StartDatePresenter();
  }

  /**
   * The holder class defers building the shared factory until create() first reads INSTANCE.
   */
  private static final class InstanceHolder {
    private static final StartDatePresenter_Factory INSTANCE = new StartDatePresenter_Factory();
  }
}
