/*
 * Produces a COProtectionPlansFragmentMembersInjector for a COProtectionPlansFragment. The
 * argument is type-checked but not kept, and every injector shares this factory's component.
 */
package app.di;

import com.gardarel.checkout.protectionplan.COProtectionPlansFragment;
import dagger.android.AndroidInjector;
import di.DaggerNeighborAppComponent;

public final class COProtectionPlansFragmentSubcomponentFactory implements AndroidInjector.Factory {
  public final DaggerNeighborAppComponent component;

  public COProtectionPlansFragmentSubcomponentFactory(DaggerNeighborAppComponent component) {
    this.component = component;
  }

  @Override
  public AndroidInjector create(Object instance) {
    // throws on a null instance
    ((COProtectionPlansFragment) instance).getClass();
    // Each create call makes a new injector, and a wrong type fails the cast above with
    // ClassCastException.
    return new COProtectionPlansFragmentMembersInjector(component);
  }
}
