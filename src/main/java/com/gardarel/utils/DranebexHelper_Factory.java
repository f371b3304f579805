/*
 * Provides DranebexHelper objects to a dependency injection graph; create() returns one shared
 * factory and get() delegates to newInstance().
 */
package com.gardarel.utils;

import dagger.internal.Factory;

public final class DranebexHelper_Factory implements Factory<DranebexHelper> {
  @Override
  public DranebexHelper get() {
    return newInstance();
  }

  public static DranebexHelper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  /**
   * Static and argument-free, so it can be called without a factory instance.
   */
  public static DranebexHelper newInstance() {
    return new DranebexHelper();
  }

  private static final class InstanceHolder {
    private static final DranebexHelper_Factory INSTANCE = new DranebexHelper_Factory();
  }
}
