/*
 * Creates ReservationFeesHelper objects from a single Moshi instance. get reads the stored Moshi
 * provider and passes its value to newInstance, which calls the helper constructor, and create
 * builds the factory statically.
 */
package com.gardarel.repositories.network.reservation;

import com.squareup.moshi.Moshi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ReservationFeesHelper_Factory implements Factory<ReservationFeesHelper> {
  private final Provider<Moshi> moshiProvider;

  public ReservationFeesHelper_Factory(Provider<Moshi> moshiProvider) {
    this.moshiProvider = moshiProvider;
  }

  @Override
  public ReservationFeesHelper get() {
    return newInstance(moshiProvider.get());
  }

  public static ReservationFeesHelper_Factory create(Provider<Moshi> moshiProvider) {
    return new ReservationFeesHelper_Factory(moshiProvider);
  }

  public static ReservationFeesHelper newInstance(Moshi moshi) {
    return new ReservationFeesHelper(moshi);
  }
}
