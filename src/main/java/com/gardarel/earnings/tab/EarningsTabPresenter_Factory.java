/*
 * Supplies EarningsTabPresenter objects from providers for the earnings repository, URL helper,
 * user repository, Resources and remote config repository. get draws one value from each provider
 * and hands them to newInstance, which calls the presenter constructor. Each call to get builds a
 * new presenter, since the factory keeps no presenter. create is a static alternative to the
 * constructor, and newInstance builds a presenter from ready values without providers.
 */
package com.gardarel.earnings.tab;

import android.content.res.Resources;

import com.gardarel.neighborutils.NeighborURLHelper;
import com.gardarel.repositories.network.earnings.EarningsRepository;
import com.gardarel.repositories.network.user.UserRepository;
import com.gardarel.utils.abtest.RemoteConfigRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EarningsTabPresenter_Factory implements Factory<EarningsTabPresenter> {
  /**
   * These provider fields are final and set once in the constructor; values are taken from them
   * only inside get.
   */
  private final Provider<EarningsRepository> earningsRepositoryProvider;

  private final Provider<NeighborURLHelper> urlHelperProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<Resources> resourcesProvider;

  private final Provider<RemoteConfigRepository> remoteConfigRepositoryProvider;

  public EarningsTabPresenter_Factory(Provider<EarningsRepository> earningsRepositoryProvider,
      Provider<NeighborURLHelper> urlHelperProvider,
      Provider<UserRepository> userRepositoryProvider, Provider<Resources> resourcesProvider,
      Provider<RemoteConfigRepository> remoteConfigRepositoryProvider) {
    this.earningsRepositoryProvider = earningsRepositoryProvider;
    this.urlHelperProvider = urlHelperProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.resourcesProvider = resourcesProvider;
    this.remoteConfigRepositoryProvider = remoteConfigRepositoryProvider;
  }

  @Override
  public EarningsTabPresenter get() {
    // Arguments are evaluated left to right in the constructor's order, so if a provider throws,
    // the later providers are not called and no presenter is built.
    return newInstance(earningsRepositoryProvider.get(), urlHelperProvider.get(), userRepositoryProvider.get(), resourcesProvider.get(), remoteConfigRepositoryProvider.get());
  }

  public static EarningsTabPresenter_Factory create(
      Provider<EarningsRepository> earningsRepositoryProvider,
      Provider<NeighborURLHelper> urlHelperProvider,
      Provider<UserRepository> userRepositoryProvider, Provider<Resources> resourcesProvider,
      Provider<RemoteConfigRepository> remoteConfigRepositoryProvider) {
    return new EarningsTabPresenter_Factory(earningsRepositoryProvider, urlHelperProvider, userRepositoryProvider, resourcesProvider, remoteConfigRepositoryProvider);
  }

  public static EarningsTabPresenter newInstance(EarningsRepository earningsRepository,
      NeighborURLHelper urlHelper, UserRepository userRepository, Resources resources,
      RemoteConfigRepository remoteConfigRepository) {
    // Only forwards its arguments unchanged; any check on them is up to the presenter constructor.
    return new EarningsTabPresenter(earningsRepository, urlHelper, userRepository, resources, remoteConfigRepository);
  }
}
