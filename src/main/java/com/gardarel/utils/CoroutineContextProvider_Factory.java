/*
 * Hands out CoroutineContextProvider objects for dependency injection; the factory itself is
 * shared, but every get() builds a fresh provider.
 */
package com.gardarel.utils;

import dagger.internal.Factory;

public final class CoroutineContextProvider_Factory implements Factory<CoroutineContextProvider> {
  @Override
  public CoroutineContextProvider get() {
    return newInstance();
  }

  public static CoroutineContextProvider_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static CoroutineContextProvider newInstance() {
    return new CoroutineContextProvider();
  }

  /**
   * Loaded on the first create() call, so the shared factory is built lazily and only once.
   */
  private static final class InstanceHolder {
    private static final CoroutineContextProvider_Factory INSTANCE = new CoroutineContextProvider_Factory();
  }
}
