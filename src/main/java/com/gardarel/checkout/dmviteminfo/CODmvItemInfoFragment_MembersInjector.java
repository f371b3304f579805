/*
 * Fills three dependencies into a CODmvItemInfoFragment: its coordination object, its ViewModel
 * factory and its logger. create or the constructor stores one Provider per dependency.
 * injectMembers then asks each Provider for a value at injection time and passes it to the
 * matching static inject method, which assigns the fragment field directly. Nothing is cached
 * here, so whether repeated injections share instances depends on the Providers supplied.
 */
package com.gardarel.checkout.dmviteminfo;

import androidx.lifecycle.ViewModelProvider;

import com.gardarel.appcoordination.AppCoordination;
import com.gardarel.logger.NeighborLogger;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class CODmvItemInfoFragment_MembersInjector implements MembersInjector<CODmvItemInfoFragment> {
  private final Provider<AppCoordination> appCoordinationProvider;

  private final Provider<ViewModelProvider.Factory> factoryProvider;

  private final Provider<NeighborLogger> loggerProvider;

  public CODmvItemInfoFragment_MembersInjector(Provider<AppCoordination> appCoordinationProvider,
      Provider<ViewModelProvider.Factory> factoryProvider,
      Provider<NeighborLogger> loggerProvider) {
    this.appCoordinationProvider = appCoordinationProvider;
    this.factoryProvider = factoryProvider;
    this.loggerProvider = loggerProvider;
  }

  public static MembersInjector<CODmvItemInfoFragment> create(
      Provider<AppCoordination> appCoordinationProvider,
      Provider<ViewModelProvider.Factory> factoryProvider,
      Provider<NeighborLogger> loggerProvider) {
    return new CODmvItemInfoFragment_MembersInjector(appCoordinationProvider, factoryProvider, loggerProvider);
  }

  @Override
  public void injectMembers(CODmvItemInfoFragment instance) {
    // Fields are filled in the fixed order appCoordination, factory, logger; a Provider that
    // throws leaves the later fields unset.
    injectAppCoordination(instance, appCoordinationProvider.get());
    injectFactory(instance, factoryProvider.get());
    injectLogger(instance, loggerProvider.get());
  }

  /**
   * The static setters let other generated code inject one field at a time; each requires the
   * target field to be non-private and visible from this package.
   */
  @InjectedFieldSignature("com.gardarel.checkout.dmviteminfo.CODmvItemInfoFragment.appCoordination")
  public static void injectAppCoordination(CODmvItemInfoFragment instance,
      AppCoordination appCoordination) {
    instance.appCoordination = appCoordination;
  }

  @InjectedFieldSignature("com.gardarel.checkout.dmviteminfo.CODmvItemInfoFragment.factory")
  public static void injectFactory(CODmvItemInfoFragment instance,
      ViewModelProvider.Factory factory) {
    instance.factory = factory;
  }

  @InjectedFieldSignature("com.gardarel.checkout.dmviteminfo.CODmvItemInfoFragment.logger")
  public static void injectLogger(CODmvItemInfoFragment instance, NeighborLogger logger) {
    instance.logger = logger;
  }
}
