/*
 * Type-checks the argument as an LQReferralFragment and returns a new LQReferralFragmentInjector
 * over the same component, without storing the fragment.
 */
package app.di;

import di.DaggerNeighborAppComponent;

import dagger.android.AndroidInjector;
import com.gardarel.listings.questionnaire.referral.LQReferralFragment;

public final class LQReferralFragmentSubcomponentFactory implements AndroidInjector.Factory {
  public final DaggerNeighborAppComponent component;

  public LQReferralFragmentSubcomponentFactory(DaggerNeighborAppComponent component) {
    this.component = component;
  }

  @Override
  public AndroidInjector create(Object instance) {
    // throws on a null instance
    ((LQReferralFragment) instance).getClass();
    // A wrong type fails the cast above with ClassCastException first.
    return new LQReferralFragmentInjector(component);
  }
}
