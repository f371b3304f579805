/*
 * Supplies RentalNeedsPresenter objects: get() builds a new presenter with no arguments each time,
 * while create returns one shared factory.
 */
package com.gardarel.checkout.rentalneeds;

import dagger.internal.Factory;

public final class RentalNeedsPresenter_Factory implements Factory<RentalNeedsPresenter> {
  @Override
  public RentalNeedsPresenter get() {
    return newInstance();
  }

  public static RentalNeedsPresenter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static RentalNeedsPresenter newInstance() {
    return new RentalNeedsPresenter();
  }

  /**
   * This class is loaded only when create first reads INSTANCE, so the shared factory is built
   * once, on first use.
   */
  private static final class InstanceHolder {
    private static final RentalNeedsPresenter_Factory INSTANCE = new RentalNeedsPresenter_Factory();
  }
}
