/*
 * Registers a subcomponent for HowItWorksActivity and binds its factory into a multibound map
 * keyed by the activity class. A dagger.android injector can then look up the factory for that
 * class and create an AndroidInjector whose inject call fills the activity's fields.
 */
package com.gardarel.referral;

import com.gardarel.referral.howitworks.HowItWorksActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
  subcomponents = ReferralDaggerModule_HowItWorksActivity.HowItWorksActivitySubcomponent.class
)
public abstract class ReferralDaggerModule_HowItWorksActivity {
  private ReferralDaggerModule_HowItWorksActivity() {}

  @Binds
  @IntoMap
  @ClassKey(HowItWorksActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      HowItWorksActivitySubcomponent.Factory builder);

  @Subcomponent
  public interface HowItWorksActivitySubcomponent extends AndroidInjector<HowItWorksActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<HowItWorksActivity> {}
  }
}
