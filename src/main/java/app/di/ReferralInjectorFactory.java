/*
 * Turns a ReferralActivity seed into a new ReferralMembersInjector over the same component.
 * Another type throws ClassCastException and null throws NullPointerException.
 */
package app.di;

import dagger.android.AndroidInjector;
import di.DaggerNeighborAppComponent;

import com.gardarel.referral.ReferralActivity;

public final class ReferralInjectorFactory implements AndroidInjector.Factory {
  public final DaggerNeighborAppComponent component;

  public ReferralInjectorFactory(DaggerNeighborAppComponent component) {
    this.component = component;
  }

  @Override
  public AndroidInjector create(Object seedInstance) {
    ((ReferralActivity) seedInstance).getClass();
    return new ReferralMembersInjector(component);
  }
}
