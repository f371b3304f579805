/*
 * Produces the members injector for EmailConfirmationActivity, sharing this factory's component
 * with it.
 */
package app.di;

import com.gardarel.android.ui.emailconfirmation.EmailConfirmationActivity;

import dagger.android.AndroidInjector;
import di.DaggerNeighborAppComponent;

public final class EmailConfirmationActivityInjectorFactory implements AndroidInjector.Factory {
  public final DaggerNeighborAppComponent component;

  public EmailConfirmationActivityInjectorFactory(DaggerNeighborAppComponent component) {
    this.component = component;
  }

  /**
   * The cast fails for any other type and getClass fails on null. Each call returns a new
   * injector.
   */
  @Override
  public AndroidInjector create(Object instance) {
    ((EmailConfirmationActivity) instance).getClass();
    return new EmailConfirmationActivityMembersInjector(component);
  }
}
