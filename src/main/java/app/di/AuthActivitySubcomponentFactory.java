/*
 * Turns an AuthActivity into a new injector bound to the shared component; the activity is only
 * checked, never stored.
 */
package app.di;

import di.DaggerNeighborAppComponent;

import java.util.Objects;

import dagger.android.AndroidInjector;
import com.gardarel.authentication.AuthActivity;

public final class AuthActivitySubcomponentFactory implements AndroidInjector.Factory {
  public final DaggerNeighborAppComponent component;

  public AuthActivitySubcomponentFactory(DaggerNeighborAppComponent component) {
    this.component = component;

  }

  @Override
  public final AndroidInjector create(Object obj) {
    // The cast rejects other types with ClassCastException and requireNonNull rejects null, so a
    // bad argument fails before any injector exists.
    Objects.requireNonNull((AuthActivity) obj);
    return new AuthActivityInjector(component);
  }
}
