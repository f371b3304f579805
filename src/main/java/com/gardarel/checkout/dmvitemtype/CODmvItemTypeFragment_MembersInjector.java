/*
 * Fills three dependencies into a CODmvItemTypeFragment: its coordination object, its ViewModel
 * factory and its logger. Providers are captured once, through create or the constructor. They are
 * read only when injectMembers runs, and each value goes through a static inject method that
 * writes the fragment field directly. Nothing is held back between calls, so sharing instances
 * across fragments is decided by the Providers passed in.
 */
package com.gardarel.checkout.dmvitemtype;

import androidx.lifecycle.ViewModelProvider;

import com.gardarel.appcoordination.AppCoordination;
import com.gardarel.logger.NeighborLogger;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class CODmvItemTypeFragment_MembersInjector implements MembersInjector<CODmvItemTypeFragment> {
  private final Provider<AppCoordination> appCoordinationProvider;

  private final Provider<ViewModelProvider.Factory> factoryProvider;

  private final Provider<NeighborLogger> loggerProvider;

  public CODmvItemTypeFragment_MembersInjector(Provider<AppCoordination> appCoordinationProvider,
      Provider<ViewModelProvider.Factory> factoryProvider,
      Provider<NeighborLogger> loggerProvider) {
    this.appCoordinationProvider = appCoordinationProvider;
    this.factoryProvider = factoryProvider;
    this.loggerProvider = loggerProvider;
  }

  public static MembersInjector<CODmvItemTypeFragment> create(
      Provider<AppCoordination> appCoordinationProvider,
      Provider<ViewModelProvider.Factory> factoryProvider,
      Provider<NeighborLogger> loggerProvider) {
    return new CODmvItemTypeFragment_MembersInjector(appCoordinationProvider, factoryProvider, loggerProvider);
  }

  @Override
  public void injectMembers(CODmvItemTypeFragment instance) {
    // Assignment order is appCoordination, then factory, then logger; if one Provider throws, the
    // fields after it stay unset.
    injectAppCoordination(instance, appCoordinationProvider.get());
    injectFactory(instance, factoryProvider.get());
    injectLogger(instance, loggerProvider.get());
  }

  /**
   * Each setter writes a single field directly, so the field must not be private and must be
   * reachable from this package.
   */
  @InjectedFieldSignature("com.gardarel.checkout.dmvitemtype.CODmvItemTypeFragment.appCoordination")
  public static void injectAppCoordination(CODmvItemTypeFragment instance,
      AppCoordination appCoordination) {
    instance.appCoordination = appCoordination;
  }

  @InjectedFieldSignature("com.gardarel.checkout.dmvitemtype.CODmvItemTypeFragment.factory")
  public static void injectFactory(CODmvItemTypeFragment instance,
      ViewModelProvider.Factory factory) {
    instance.factory = factory;
  }

  @InjectedFieldSignature("com.gardarel.checkout.dmvitemtype.CODmvItemTypeFragment.logger")
  public static void injectLogger(CODmvItemTypeFragment instance, NeighborLogger logger) {
    instance.logger = logger;
  }
}
