/*
 * Produces the members injector for EmailLoginFragment from the component this factory holds.
 */
package app.di;

import com.gardarel.authentication.login.email.EmailLoginFragment;

import dagger.android.AndroidInjector;
import di.DaggerNeighborAppComponent;

public final class EmailLoginFragmentInjectorFactory implements AndroidInjector.Factory {
  public final DaggerNeighborAppComponent component;

  public EmailLoginFragmentInjectorFactory(DaggerNeighborAppComponent component) {
    this.component = component;
  }

  /**
   * The cast and getClass reject other types and null. A fresh injector is built on each call.
   */
  @Override
  public AndroidInjector create(Object instance) {
    ((EmailLoginFragment) instance).getClass();
    return new EmailLoginFragmentMembersInjector(component);
  }
}
