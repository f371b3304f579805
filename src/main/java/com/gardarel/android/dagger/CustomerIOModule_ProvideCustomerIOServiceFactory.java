/*
 * Dagger factory that produces a CustomerIOService by passing an Environment and an OkHttpClient
 * to CustomerIOModule.provideCustomerIOService. get resolves both providers, environment first,
 * then delegates to the static helper, which rejects a null result.
 */
package com.gardarel.android.dagger;

import com.gardarel.Environment;
import com.gardarel.repositories.vendor.customerio.CustomerIOService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CustomerIOModule_ProvideCustomerIOServiceFactory implements Factory<CustomerIOService> {
  private final CustomerIOModule module;

  private final Provider<Environment> environmentProvider;

  private final Provider<OkHttpClient> clientProvider;

  public CustomerIOModule_ProvideCustomerIOServiceFactory(CustomerIOModule module,
      Provider<Environment> environmentProvider, Provider<OkHttpClient> clientProvider) {
    this.module = module;
    this.environmentProvider = environmentProvider;
    this.clientProvider = clientProvider;
  }

  // Calls the module method on every invocation; this class keeps no cached instance.
  @Override
  public CustomerIOService get() {
    return provideCustomerIOService(module, environmentProvider.get(), clientProvider.get());
  }

  public static CustomerIOModule_ProvideCustomerIOServiceFactory create(CustomerIOModule module,
      Provider<Environment> environmentProvider, Provider<OkHttpClient> clientProvider) {
    return new CustomerIOModule_ProvideCustomerIOServiceFactory(module, environmentProvider, clientProvider);
  }

  // checkNotNullFromProvides throws NullPointerException if the module method returns null, so
  // callers never receive null from here.
  public static CustomerIOService provideCustomerIOService(CustomerIOModule instance,
      Environment environment, OkHttpClient client) {
    return Preconditions.checkNotNullFromProvides(instance.provideCustomerIOService(environment, client));
  }
}
