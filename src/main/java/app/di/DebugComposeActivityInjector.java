/*
 * Fills a DebugComposeActivity's four fields from the component's providers in the order written,
 * and also asks five other providers for values that are then dropped.
 */
package app.di;

import injection.Injector;
import com.gardarel.android.ui.debug.DebugComposeActivity;

public final class DebugComposeActivityInjector implements Injector {
  public final AppComponent component;

  public DebugComposeActivityInjector(AppComponent component) {
    this.component = component;

  }

  @Override
  public final void inject(Object obj) {
    injectDebugComposeActivity((DebugComposeActivity) obj);
  }

  private void injectDebugComposeActivity(DebugComposeActivity instance) {
    // Resolved bindings that are not kept on the activity.
    component.userPreferences.get();
    component.userRepository.get();
    component.deviceTokenManager.get();
    // The analytics field receives the logger provider's value.
    instance.analytics = component.logger.get();
    component.appReviewPrompt.get();
    component.remoteConfigRepository.get();
    component.personaInquiryLauncher.get();
    instance.appCoordinator = component.appCoordinator.get();
    instance.overrideStore = component.overrideStore.get();
    // The view-model factory is assigned last, after every other provider in this method has been
    // asked.
    instance.factory = component.viewModelFactory.get();
  }
}
