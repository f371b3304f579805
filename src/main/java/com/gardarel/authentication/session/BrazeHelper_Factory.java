/*
 * Supplies BrazeHelper objects to Dagger: get() reads the Context provider and passes the result
 * to newInstance, which constructs a new BrazeHelper on every call.
 */
package com.gardarel.authentication.session;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BrazeHelper_Factory implements Factory<BrazeHelper> {
  private final Provider<Context> contextProvider;

  public BrazeHelper_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public BrazeHelper get() {
    return newInstance(contextProvider.get());
  }

  /**
   * Does the same as the public constructor.
   */
  public static BrazeHelper_Factory create(Provider<Context> contextProvider) {
    return new BrazeHelper_Factory(contextProvider);
  }

  public static BrazeHelper newInstance(Context context) {
    return new BrazeHelper(context);
  }
}
