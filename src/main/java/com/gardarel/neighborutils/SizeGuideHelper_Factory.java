/*
 * Hands out a new SizeGuideHelper on each get and needs no dependencies, while create returns one
 * shared factory.
 */
package com.gardarel.neighborutils;

import dagger.internal.Factory;

public final class SizeGuideHelper_Factory implements Factory<SizeGuideHelper> {
  @Override
  public SizeGuideHelper get() {
    return newInstance();
  }

  public static SizeGuideHelper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static SizeGuideHelper newInstance() {
    return new SizeGuideHelper();
  }

  /**
   * The JVM loads this holder only when create first reads INSTANCE, so the single factory is
   * built lazily, once, and without extra locking.
   */
  private static final class InstanceHolder {
    private static final SizeGuideHelper_Factory INSTANCE = new SizeGuideHelper_Factory();
  }
}
