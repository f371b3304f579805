/*
 * For an AuthProviderSelectionFragment, create returns a members injector that shares this
 * factory's component, so every injector it makes reads the same providers.
 */
package app.di;

import com.gardarel.authentication.authprovider.AuthProviderSelectionFragment;

import dagger.android.AndroidInjector;
import di.DaggerNeighborAppComponent;

public final class AuthProviderSelectionInjectorProvider implements AndroidInjector.Factory {
  public final DaggerNeighborAppComponent component;

  public AuthProviderSelectionInjectorProvider(DaggerNeighborAppComponent component) {
    this.component = component;
  }

  @Override
  public AndroidInjector create(Object instance) {
    ((AuthProviderSelectionFragment) instance).getClass();
    // The fragment serves only as a check here: any other type throws ClassCastException and null
    // throws NullPointerException, and the injector keeps only the component.
    return new AuthProviderSelectionMembersInjector(component);
  }
}
