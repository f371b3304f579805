/*
 * Supplies DistanceCalculator objects for dependency injection through one shared factory whose
 * get() constructs a new instance on each call.
 */
package com.gardarel.utils;

import dagger.internal.Factory;

public final class DistanceCalculator_Factory implements Factory<DistanceCalculator> {
  @Override
  public DistanceCalculator get() {
    return newInstance();
  }

  public static DistanceCalculator_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static DistanceCalculator newInstance() {
    return new DistanceCalculator();
  }

  /**
   * Its initializer runs on first use of INSTANCE, which makes create() lazy.
   */
  private static final class InstanceHolder {
    private static final DistanceCalculator_Factory INSTANCE = new DistanceCalculator_Factory();
  }
}
