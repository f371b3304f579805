/*
 * Creates LQReminderPresenter instances from Android Resources, the app configuration and a
 * DateTime for the screen's start time. get pulls a value from each of the three providers at call
 * time and passes them to newInstance, so the start time is whatever the DateTime provider returns
 * when the presenter is built, not when the factory was created.
 */
package com.gardarel.listings.questionnaire.reminder;

import android.content.res.Resources;

import com.gardarel.models.AppConfig;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.joda.time.DateTime;

public final class LQReminderPresenter_Factory implements Factory<LQReminderPresenter> {
  private final Provider<Resources> resourcesProvider;

  private final Provider<AppConfig> appConfigProvider;

  private final Provider<DateTime> screenStartTimeProvider;

  public LQReminderPresenter_Factory(Provider<Resources> resourcesProvider,
      Provider<AppConfig> appConfigProvider, Provider<DateTime> screenStartTimeProvider) {
    this.resourcesProvider = resourcesProvider;
    this.appConfigProvider = appConfigProvider;
    this.screenStartTimeProvider = screenStartTimeProvider;
  }

  @Override
  public LQReminderPresenter get() {
    // Argument order must match the presenter constructor: resources, config, then start time.
    return newInstance(resourcesProvider.get(), appConfigProvider.get(), screenStartTimeProvider.get());
  }

  public static LQReminderPresenter_Factory create(Provider<Resources> resourcesProvider,
      Provider<AppConfig> appConfigProvider, Provider<DateTime> screenStartTimeProvider) {
    return new LQReminderPresenter_Factory(resourcesProvider, appConfigProvider, screenStartTimeProvider);
  }

  public static LQReminderPresenter newInstance(Resources resources, AppConfig appConfig,
      DateTime screenStartTime) {
    return new LQReminderPresenter(resources, appConfig, screenStartTime);
  }
}
