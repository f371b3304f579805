/*
 * Dagger factory that returns the Context from NeighborAppModule.provideContext, taking only the
 * module and no providers.
 */
package com.gardarel.android.dagger;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class NeighborAppModule_ProvideContextFactory implements Factory<Context> {
  private final NeighborAppModule module;

  public NeighborAppModule_ProvideContextFactory(NeighborAppModule module) {
    this.module = module;
  }

  @Override
  public Context get() {
    return provideContext(module);
  }

  public static NeighborAppModule_ProvideContextFactory create(NeighborAppModule module) {
    return new NeighborAppModule_ProvideContextFactory(module);
  }

  // Static path shared with get. A null Context from the module throws NullPointerException rather
  // than being returned to the caller.
  public static Context provideContext(NeighborAppModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideContext());
  }
}
