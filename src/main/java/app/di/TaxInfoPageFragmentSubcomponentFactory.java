/*
 * Checks that the argument is a non-null TaxInfoPageFragment and returns a new injector sharing
 * this factory's component.
 */
package app.di;

import java.util.Objects;

import dagger.android.AndroidInjector;

import di.DaggerNeighborAppComponent;

import com.gardarel.earnings.tax.TaxInfoPageFragment;

public final class TaxInfoPageFragmentSubcomponentFactory implements AndroidInjector.Factory<Object> {
  public final DaggerNeighborAppComponent component;

  public TaxInfoPageFragmentSubcomponentFactory(DaggerNeighborAppComponent component) {
    this.component = component;

  }

  @Override
  public final AndroidInjector<Object> create(Object obj) {
    // Null throws NullPointerException and any other type throws ClassCastException, so no
    // injector is made for either.
    Objects.requireNonNull((TaxInfoPageFragment) obj);
    return new TaxInfoPageFragmentInjector(component);
  }
}
