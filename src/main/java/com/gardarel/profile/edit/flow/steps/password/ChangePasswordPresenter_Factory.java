/*
 * Builds ChangePasswordPresenter objects for Dagger from a Resources provider and an
 * AuthRepository provider. create and the constructor only store the providers, so nothing is
 * resolved until get is called. get resolves both providers and hands the values to newInstance,
 * which calls the presenter constructor.
 */
package com.gardarel.profile.edit.flow.steps.password;

import android.content.res.Resources;

import com.gardarel.repositories.network.auth.AuthRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChangePasswordPresenter_Factory implements Factory<ChangePasswordPresenter> {
  private final Provider<Resources> resourcesProvider;

  private final Provider<AuthRepository> authRepositoryProvider;

  public ChangePasswordPresenter_Factory(Provider<Resources> resourcesProvider,
      Provider<AuthRepository> authRepositoryProvider) {
    this.resourcesProvider = resourcesProvider;
    this.authRepositoryProvider = authRepositoryProvider;
  }

  @Override
  public ChangePasswordPresenter get() {
    // Every call constructs a new presenter. Whether the Resources or repository are shared
    // between presenters depends on what the providers return.
    return newInstance(resourcesProvider.get(), authRepositoryProvider.get());
  }

  public static ChangePasswordPresenter_Factory create(Provider<Resources> resourcesProvider,
      Provider<AuthRepository> authRepositoryProvider) {
    return new ChangePasswordPresenter_Factory(resourcesProvider, authRepositoryProvider);
  }

  public static ChangePasswordPresenter newInstance(Resources resources,
      AuthRepository authRepository) {
    return new ChangePasswordPresenter(resources, authRepository);
  }
}
