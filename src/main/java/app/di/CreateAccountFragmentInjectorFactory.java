/*
 * Turns a CreateAccountFragment into its members injector. The injector reads from the same
 * component this factory was built with.
 */
package app.di;

import com.gardarel.authentication.createaccount.CreateAccountFragment;

import dagger.android.AndroidInjector;
import di.DaggerNeighborAppComponent;

public final class CreateAccountFragmentInjectorFactory implements AndroidInjector.Factory {
  public final DaggerNeighborAppComponent component;

  public CreateAccountFragmentInjectorFactory(DaggerNeighborAppComponent component) {
    this.component = component;
  }

  /**
   * The discarded cast and getClass reject other types and null. A new injector is returned on
   * every call.
   */
  @Override
  public AndroidInjector create(Object instance) {
    ((CreateAccountFragment) instance).getClass();
    return new CreateAccountFragmentMembersInjector(component);
  }
}
