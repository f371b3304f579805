/*
 * Creates CustomerIORepository objects from two services, a CustomerIOService and a
 * CustomerIOTrackingService. The factory keeps a provider for each, and get reads them in that
 * order. It passes the results to newInstance, which runs the repository constructor, and create
 * is a static route to the same factory.
 */
package com.gardarel.repositories.vendor.customerio;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CustomerIORepository_Factory implements Factory<CustomerIORepository> {
  private final Provider<CustomerIOService> customerIOServiceProvider;

  private final Provider<CustomerIOTrackingService> customerIOTrackingServiceProvider;

  public CustomerIORepository_Factory(
      Provider<CustomerIOService> customerIOServiceProvider,
      Provider<CustomerIOTrackingService> customerIOTrackingServiceProvider) {
    this.customerIOServiceProvider = customerIOServiceProvider;
    this.customerIOTrackingServiceProvider = customerIOTrackingServiceProvider;
  }

  @Override
  public CustomerIORepository get() {
    // Each call gives a new repository; the services inside it are whatever the two providers
    // return at that moment.
    return newInstance(customerIOServiceProvider.get(), customerIOTrackingServiceProvider.get());
  }

  public static CustomerIORepository_Factory create(
      Provider<CustomerIOService> customerIOServiceProvider,
      Provider<CustomerIOTrackingService> customerIOTrackingServiceProvider) {
    return new CustomerIORepository_Factory(customerIOServiceProvider, customerIOTrackingServiceProvider);
  }

  public static CustomerIORepository newInstance(CustomerIOService customerIOService,
      CustomerIOTrackingService customerIOTrackingService) {
    return new CustomerIORepository(customerIOService, customerIOTrackingService);
  }
}
