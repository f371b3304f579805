/*
 * Builds COPaymentPresenter instances from a Store and a NeighborURLHelper. The factory holds a
 * provider for each, and every get() call reads both providers and passes the values to
 * newInstance, which calls the presenter constructor. create builds the factory from providers,
 * while newInstance serves callers that already hold the two arguments.
 */
package com.gardarel.checkout.rentalpayments;

import com.gardarel.neighborutils.NeighborURLHelper;
import com.gardarel.repositories.Store;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class COPaymentPresenter_Factory implements Factory<COPaymentPresenter> {
  private final Provider<Store> storeProvider;

  private final Provider<NeighborURLHelper> neighborURLHelperProvider;

  public COPaymentPresenter_Factory(Provider<Store> storeProvider,
      Provider<NeighborURLHelper> neighborURLHelperProvider) {
    this.storeProvider = storeProvider;
    this.neighborURLHelperProvider = neighborURLHelperProvider;
  }

  @Override
  public COPaymentPresenter get() {
    return newInstance(storeProvider.get(), neighborURLHelperProvider.get());
  }

  public static COPaymentPresenter_Factory create(Provider<Store> storeProvider,
      Provider<NeighborURLHelper> neighborURLHelperProvider) {
    return new COPaymentPresenter_Factory(storeProvider, neighborURLHelperProvider);
  }

  public static COPaymentPresenter newInstance(Store store, NeighborURLHelper neighborURLHelper) {
    return new COPaymentPresenter(store, neighborURLHelper);
  }
}
