/*
 * Dagger module that lets dispatching injection build injectors for HostDashboardFragment. It
 * declares a subcomponent and binds that subcomponent's factory into the class-keyed map.
 */
package com.gardarel.android.dagger;

import com.gardarel.android.host.dashboard.HostDashboardFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
    subcomponents = AppDaggerModule_HostDashboardFragment.HostDashboardFragmentSubcomponent.class
)
public abstract class AppDaggerModule_HostDashboardFragment {
  private AppDaggerModule_HostDashboardFragment() {
  }

  @Binds
  @IntoMap
  @ClassKey(HostDashboardFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      HostDashboardFragmentSubcomponent.Factory builder);

  /**
   * Extends AndroidInjector for the fragment, so the generated subcomponent's inject method fills
   * the fragment's injectable members.
   */
  @Subcomponent
  public interface HostDashboardFragmentSubcomponent extends AndroidInjector<HostDashboardFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<HostDashboardFragment> {
    }
  }
}
