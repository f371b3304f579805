/*
 * Validates that the argument is a non-null LQAddressFragment and hands back a new injector
 * sharing this factory's component.
 */
package app.di;

import di.DaggerNeighborAppComponent;

import java.util.Objects;

import dagger.android.AndroidInjector;
import com.gardarel.listings.questionnaire.address.LQAddressFragment;

public final class LQAddressFragmentSubcomponentFactory implements AndroidInjector.Factory {
  public final DaggerNeighborAppComponent component;

  public LQAddressFragmentSubcomponentFactory(DaggerNeighborAppComponent component) {
    this.component = component;

  }

  @Override
  public final AndroidInjector create(Object obj) {
    // Null fails in requireNonNull and another type fails at the cast; either way no injector is
    // created.
    Objects.requireNonNull((LQAddressFragment) obj);
    return new LQAddressFragmentInjector(component);
  }
}
