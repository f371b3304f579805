/*
 * Dagger factory returning the Application that NeighborAppModule.provideApplication yields, with
 * no dependency besides the module itself. get delegates on each call, and nothing is cached here.
 */
package com.gardarel.android.dagger;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class NeighborAppModule_ProvideApplicationFactory implements Factory<Application> {
  private final NeighborAppModule module;

  public NeighborAppModule_ProvideApplicationFactory(NeighborAppModule module) {
    this.module = module;
  }

  @Override
  public Application get() {
    return provideApplication(module);
  }

  public static NeighborAppModule_ProvideApplicationFactory create(NeighborAppModule module) {
    return new NeighborAppModule_ProvideApplicationFactory(module);
  }

  // Throws NullPointerException when the module returns null; otherwise passes its result through
  // unchanged.
  public static Application provideApplication(NeighborAppModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideApplication());
  }
}
