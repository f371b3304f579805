/*
 * Creates LQDescExamplePresenter objects, which take no dependencies. The create method always
 * returns one shared factory, and get builds a new presenter on every call.
 */
package com.gardarel.listings.questionnaire.description.examples;

import dagger.internal.Factory;

public final class LQDescExamplePresenter_Factory implements Factory<LQDescExamplePresenter> {
  @Override
  public LQDescExamplePresenter get() {
    return newInstance();
  }

  public static LQDescExamplePresenter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static LQDescExamplePresenter newInstance() {
    return new LQDescExamplePresenter();
  }

  /**
   * INSTANCE is built when create first touches this class, and class initialization runs only
   * once.
   */
  private static final class InstanceHolder {
    private static final LQDescExamplePresenter_Factory INSTANCE = new LQDescExamplePresenter_Factory();
  }
}
