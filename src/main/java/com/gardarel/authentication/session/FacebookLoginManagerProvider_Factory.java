/*
 * Supplies FacebookLoginManagerProvider objects, which need no dependencies; every get() builds a
 * new one, while create() hands back one shared factory.
 */
package com.gardarel.authentication.session;

import dagger.internal.Factory;

public final class FacebookLoginManagerProvider_Factory implements Factory<FacebookLoginManagerProvider> {
  @Override
  public FacebookLoginManagerProvider get() {
    return newInstance();
  }

  public static FacebookLoginManagerProvider_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static FacebookLoginManagerProvider newInstance() {
    return new FacebookLoginManagerProvider();
  }

  /**
   * The JVM initializes this holder class on first access, so INSTANCE is created lazily and only
   * once, on the first create() call.
   */
  private static final class InstanceHolder {
    private static final FacebookLoginManagerProvider_Factory INSTANCE = new FacebookLoginManagerProvider_Factory();
  }
}
