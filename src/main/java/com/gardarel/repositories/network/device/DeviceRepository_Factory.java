/*
 * Creates DeviceRepository objects from a DeviceService and a Store. get reads both stored
 * providers, service first, and passes the values to newInstance, which calls the repository
 * constructor; create is a static way to build the factory.
 */
package com.gardarel.repositories.network.device;

import com.gardarel.repositories.Store;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DeviceRepository_Factory implements Factory<DeviceRepository> {
  private final Provider<DeviceService> deviceServiceProvider;

  private final Provider<Store> storeProvider;

  public DeviceRepository_Factory(Provider<DeviceService> deviceServiceProvider,
      Provider<Store> storeProvider) {
    this.deviceServiceProvider = deviceServiceProvider;
    this.storeProvider = storeProvider;
  }

  @Override
  public DeviceRepository get() {
    // Every call yields a separate DeviceRepository, since newInstance always uses new.
    return newInstance(deviceServiceProvider.get(), storeProvider.get());
  }

  public static DeviceRepository_Factory create(Provider<DeviceService> deviceServiceProvider,
      Provider<Store> storeProvider) {
    return new DeviceRepository_Factory(deviceServiceProvider, storeProvider);
  }

  public static DeviceRepository newInstance(DeviceService deviceService, Store store) {
    return new DeviceRepository(deviceService, store);
  }
}
