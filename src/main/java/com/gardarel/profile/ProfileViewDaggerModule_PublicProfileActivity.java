/*
 * Wires PublicProfileActivity into dagger.android member injection through a subcomponent whose
 * factory is keyed by the activity's class.
 */
package com.gardarel.profile;

import com.gardarel.profile.publicview.PublicProfileActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = ProfileViewDaggerModule_PublicProfileActivity.PublicProfileActivitySubcomponent.class)
public abstract class ProfileViewDaggerModule_PublicProfileActivity {
  private ProfileViewDaggerModule_PublicProfileActivity() {}

  /**
   * Binds the subcomponent factory into the injector map under PublicProfileActivity.class, so
   * dispatching injection can resolve it at runtime.
   */
  @Binds
  @IntoMap
  @ClassKey(PublicProfileActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      PublicProfileActivitySubcomponent.Factory builder);

  @Subcomponent
  public interface PublicProfileActivitySubcomponent extends AndroidInjector<PublicProfileActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<PublicProfileActivity> {
    }
  }
}
