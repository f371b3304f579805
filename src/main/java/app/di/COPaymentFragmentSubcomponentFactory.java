/*
 * Checks that the argument is a COPaymentFragment and returns a fresh
 * COPaymentFragmentMembersInjector bound to the same component.
 */
package app.di;

import com.gardarel.checkout.rentalpayments.COPaymentFragment;
import dagger.android.AndroidInjector;
import di.DaggerNeighborAppComponent;

public final class COPaymentFragmentSubcomponentFactory implements AndroidInjector.Factory {
  public final DaggerNeighborAppComponent component;

  public COPaymentFragmentSubcomponentFactory(DaggerNeighborAppComponent component) {
    this.component = component;
  }

  @Override
  public AndroidInjector create(Object instance) {
    // throws on a null instance
    ((COPaymentFragment) instance).getClass();
    // The fragment is only checked, not stored, so the returned injector needs it passed again to
    // inject.
    return new COPaymentFragmentMembersInjector(component);
  }
}
