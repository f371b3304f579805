/*
 * Supplies a new no-argument RentalDurationPresenter on each get() call, while create always
 * returns the same shared factory object.
 */
package com.gardarel.checkout.rentalduration;

import dagger.internal.Factory;

public final class RentalDurationPresenter_Factory implements Factory<RentalDurationPresenter> {
  @Override
  public RentalDurationPresenter get() {
    return newInstance();
  }

  public static RentalDurationPresenter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static RentalDurationPresenter newInstance() {
    return new RentalDurationPresenter();
  }

  /**
   * Holder class defers building the shared factory until create first reads INSTANCE, and JVM
   * class initialization keeps it to one instance.
   */
  private static final class InstanceHolder {
    private static final RentalDurationPresenter_Factory INSTANCE = new RentalDurationPresenter_Factory();
  }
}
