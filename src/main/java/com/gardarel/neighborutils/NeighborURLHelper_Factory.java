/*
 * Supplies NeighborURLHelper objects to Dagger, each built from the Environment that the held
 * provider returns at the moment get is called.
 */
package com.gardarel.neighborutils;

import com.gardarel.Environment;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NeighborURLHelper_Factory implements Factory<NeighborURLHelper> {
  private final Provider<Environment> environmentProvider;

  public NeighborURLHelper_Factory(Provider<Environment> environmentProvider) {
    this.environmentProvider = environmentProvider;
  }

  @Override
  public NeighborURLHelper get() {
    return newInstance(environmentProvider.get());
  }

  /**
   * Only wraps the given provider and does not read it, so the Environment is resolved lazily on
   * each later get.
   */
  public static NeighborURLHelper_Factory create(Provider<Environment> environmentProvider) {
    return new NeighborURLHelper_Factory(environmentProvider);
  }

  public static NeighborURLHelper newInstance(Environment environment) {
    return new NeighborURLHelper(environment);
  }
}
