/*
 * Declares a subcomponent for TrackInvitesActivity and contributes its factory to the map of
 * AndroidInjector factories keyed by activity class. When dagger.android injects a
 * TrackInvitesActivity, it finds this factory under that key, creates the subcomponent, and calls
 * inject on it.
 */
package com.gardarel.referral;

import com.gardarel.referral.trackinvites.TrackInvitesActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
  subcomponents = ReferralDaggerModule_TrackInvitesActivity.TrackInvitesActivitySubcomponent.class
)
public abstract class ReferralDaggerModule_TrackInvitesActivity {
  private ReferralDaggerModule_TrackInvitesActivity() {}

  @Binds
  @IntoMap
  @ClassKey(TrackInvitesActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      TrackInvitesActivitySubcomponent.Factory builder);

  @Subcomponent
  public interface TrackInvitesActivitySubcomponent extends AndroidInjector<TrackInvitesActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<TrackInvitesActivity> {}
  }
}
