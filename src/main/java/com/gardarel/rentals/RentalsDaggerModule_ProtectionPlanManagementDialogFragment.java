/*
 * Wires injection for SelectedProtectionPlanInfoFragment. A subcomponent is declared for it, and
 * its factory is bound into the map keyed by that fragment's class, which is the key
 * dagger-android uses to pick the injector.
 */
package com.gardarel.rentals;

import com.gardarel.rentals.protection.SelectedProtectionPlanInfoFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(
    subcomponents = RentalsDaggerModule_ProtectionPlanManagementDialogFragment.SelectedProtectionPlanInfoFragmentSubcomponent.class
)
public abstract class RentalsDaggerModule_ProtectionPlanManagementDialogFragment {
  private RentalsDaggerModule_ProtectionPlanManagementDialogFragment() {
  }

  /**
   * The map key is SelectedProtectionPlanInfoFragment, so this entry serves that fragment whatever
   * the module is called.
   */
  @Binds
  @IntoMap
  @ClassKey(SelectedProtectionPlanInfoFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      SelectedProtectionPlanInfoFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface SelectedProtectionPlanInfoFragmentSubcomponent extends AndroidInjector<SelectedProtectionPlanInfoFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<SelectedProtectionPlanInfoFragment> {
    }
  }
}
