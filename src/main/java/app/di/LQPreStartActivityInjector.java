/*
 * Fills an LQPreStartActivity's app coordinator, build config, presenter and logger from the app
 * component. inject casts the object, and a private method feeds each provider's value to the
 * generated members-injector helper.
 */
package app.di;

import di.DaggerNeighborAppComponent;

import dagger.android.AndroidInjector;
import com.gardarel.listings.questionnaire.prestart.LQPreStartActivity;
import com.gardarel.listings.questionnaire.prestart.LQPreStartActivity_MembersInjector;

public final class LQPreStartActivityInjector implements AndroidInjector {
  public final DaggerNeighborAppComponent component;

  public LQPreStartActivityInjector(DaggerNeighborAppComponent component) {
    this.component = component;
  }

  @Override
  public final void inject(Object obj) {
    // Throws ClassCastException for anything but an LQPreStartActivity.
    injectLQPreStartActivity((LQPreStartActivity) obj);
  }

  private void injectLQPreStartActivity(LQPreStartActivity instance) {
    LQPreStartActivity_MembersInjector.injectAppCoordinator(instance, component.appCoordination.get());
    LQPreStartActivity_MembersInjector.injectAppConfig(instance, component.appBuildConfig.get());
    // The presenter comes from the component's lqPreStartPresenter provider and, like the other
    // three values, is fetched anew on each inject call.
    LQPreStartActivity_MembersInjector.injectPresenter(instance, component.lqPreStartPresenter.get());
    LQPreStartActivity_MembersInjector.injectLogger(instance, component.neighborLogger.get());
  }
}
