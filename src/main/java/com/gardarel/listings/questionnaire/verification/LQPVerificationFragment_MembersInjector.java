/*
 * Sets the app coordinator, view-model factory and persona helper fields on an
 * LQPVerificationFragment. injectMembers asks each Provider kept by the constructor for a value.
 * It then assigns that value through a static per-field method that writes the fragment's field
 * directly.
 */
package com.gardarel.listings.questionnaire.verification;

import androidx.lifecycle.ViewModelProvider;

import com.gardarel.appcoordination.AppCoordination;
import com.gardarel.neighborutils.PersonaHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LQPVerificationFragment_MembersInjector implements MembersInjector<LQPVerificationFragment> {
  private final Provider<AppCoordination> appCoordinatorProvider;

  private final Provider<ViewModelProvider.Factory> factoryProvider;

  private final Provider<PersonaHelper> personaHelperProvider;

  public LQPVerificationFragment_MembersInjector(
      Provider<AppCoordination> appCoordinatorProvider, Provider<ViewModelProvider.Factory> factoryProvider,
      Provider<PersonaHelper> personaHelperProvider) {
    this.appCoordinatorProvider = appCoordinatorProvider;
    this.factoryProvider = factoryProvider;
    this.personaHelperProvider = personaHelperProvider;
  }

  /**
   * A static wrapper over the constructor, so both paths end up holding the same three providers.
   */
  public static MembersInjector<LQPVerificationFragment> create(
      Provider<AppCoordination> appCoordinatorProvider, Provider<ViewModelProvider.Factory> factoryProvider,
      Provider<PersonaHelper> personaHelperProvider) {
    return new LQPVerificationFragment_MembersInjector(appCoordinatorProvider, factoryProvider, personaHelperProvider);
  }

  /**
   * Each call makes three new get() calls, so injecting the same fragment twice assigns whatever
   * the providers return the second time, replacing the earlier values.
   */
  @Override
  public void injectMembers(LQPVerificationFragment instance) {
    injectAppCoordinator(instance, this.appCoordinatorProvider.get());
    injectFactory(instance, this.factoryProvider.get());
    injectPersonaHelper(instance, this.personaHelperProvider.get());
  }

  public static void injectAppCoordinator(LQPVerificationFragment instance,
      AppCoordination appCoordinator) {
    instance.appCoordinator = appCoordinator;
  }

  public static void injectFactory(LQPVerificationFragment instance, ViewModelProvider.Factory factory) {
    instance.factory = factory;
  }

  /**
   * Assigns without any null check, so passing null leaves the field null instead of failing here.
   */
  public static void injectPersonaHelper(LQPVerificationFragment instance,
      PersonaHelper personaHelper) {
    instance.personaHelper = personaHelper;
  }
}
