/*
 * Dagger module that registers a subcomponent factory for AppFirebaseMessagingService in the
 * class-keyed map of injector factories, so dispatching injection can find it by the service's
 * class.
 */
package com.gardarel.android.dagger;

import com.gardarel.android.notification.AppFirebaseMessagingService;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
    subcomponents = AppDaggerModule_AppFirebaseMessagingService.AppFirebaseMessagingServiceSubcomponent.class
)
public abstract class AppDaggerModule_AppFirebaseMessagingService {
  private AppDaggerModule_AppFirebaseMessagingService() {
  }

  /**
   * The map key is this exact class, so an instance of any other class finds no entry here.
   */
  @Binds
  @IntoMap
  @ClassKey(AppFirebaseMessagingService.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      AppFirebaseMessagingServiceSubcomponent.Factory builder);

  @Subcomponent
  public interface AppFirebaseMessagingServiceSubcomponent extends AndroidInjector<AppFirebaseMessagingService> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<AppFirebaseMessagingService> {
    }
  }
}
