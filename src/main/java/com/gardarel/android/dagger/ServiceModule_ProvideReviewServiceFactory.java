/*
 * Supplies a ReviewService to the dependency graph by passing a Retrofit to
 * ServiceModule.provideReviewService. The graph builds this factory through create, then calls get
 * whenever a ReviewService is needed.
 */
package com.gardarel.android.dagger;

import com.gardarel.repositories.network.review.ReviewService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

/**
 * A {@link Factory} implementation for providing a {@link ReviewService}.
 */
public final class ServiceModule_ProvideReviewServiceFactory implements Factory<ReviewService> {
  private final ServiceModule module;

  private final Provider<Retrofit> retrofitProvider;

  public ServiceModule_ProvideReviewServiceFactory(ServiceModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ReviewService get() {
    // No instance is kept. Each call fetches a Retrofit from the provider and calls the module
    // method again.
    return provideReviewService(module, retrofitProvider.get());
  }

  public static ServiceModule_ProvideReviewServiceFactory create(ServiceModule module,
      Provider<Retrofit> retrofitProvider) {
    return new ServiceModule_ProvideReviewServiceFactory(module, retrofitProvider);
  }

  public static ReviewService provideReviewService(ServiceModule instance, Retrofit retrofit) {
    // Throws NullPointerException if the module method returns null, so a null service never
    // leaves this factory.
    return Preconditions.checkNotNullFromProvides(instance.provideReviewService(retrofit));
  }
}
