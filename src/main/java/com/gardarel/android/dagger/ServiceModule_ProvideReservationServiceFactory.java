/*
 * Supplies a ReservationService to the dependency graph by passing a Retrofit to
 * ServiceModule.provideReservationService. The graph builds this factory through create, then
 * calls get whenever a ReservationService is needed.
 */
package com.gardarel.android.dagger;

import com.gardarel.repositories.network.reservation.ReservationService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

/**
 * A {@link Factory} implementation for providing a {@link ReservationService}.
 */
public final class ServiceModule_ProvideReservationServiceFactory implements Factory<ReservationService> {
  private final ServiceModule module;

  private final Provider<Retrofit> retrofitProvider;

  public ServiceModule_ProvideReservationServiceFactory(ServiceModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ReservationService get() {
    // Nothing is stored between calls. Each get asks the provider for a Retrofit and invokes the
    // module method again.
    return provideReservationService(module, retrofitProvider.get());
  }

  public static ServiceModule_ProvideReservationServiceFactory create(ServiceModule module,
      Provider<Retrofit> retrofitProvider) {
    return new ServiceModule_ProvideReservationServiceFactory(module, retrofitProvider);
  }

  public static ReservationService provideReservationService(ServiceModule instance,
      Retrofit retrofit) {
    // A null from the module method ends here with a NullPointerException, because provided
    // bindings must not be null.
    return Preconditions.checkNotNullFromProvides(instance.provideReservationService(retrofit));
  }
}
