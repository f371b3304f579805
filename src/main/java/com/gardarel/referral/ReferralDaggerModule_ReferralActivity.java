/*
 * Declares the ReferralActivity subcomponent and places its factory in the class-keyed
 * AndroidInjector.Factory map, which dagger.android consults to build an injector for a
 * ReferralActivity instance. The private constructor keeps this abstract module from being
 * instantiated.
 */
package com.gardarel.referral;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
  subcomponents = ReferralDaggerModule_ReferralActivity.ReferralActivitySubcomponent.class
)
public abstract class ReferralDaggerModule_ReferralActivity {
  private ReferralDaggerModule_ReferralActivity() {}

  @Binds
  @IntoMap
  @ClassKey(ReferralActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      ReferralActivitySubcomponent.Factory builder);

  @Subcomponent
  public interface ReferralActivitySubcomponent extends AndroidInjector<ReferralActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<ReferralActivity> {}
  }
}
