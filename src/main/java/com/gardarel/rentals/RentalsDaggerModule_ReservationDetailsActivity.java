/*
 * Registers RentalDetailsActivity with dagger-android by declaring a subcomponent for it and
 * binding that subcomponent's factory into the class-keyed injector map under
 * RentalDetailsActivity.class.
 */
package com.gardarel.rentals;

import com.gardarel.rentals.rentalDetails.RentalDetailsActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(
    subcomponents = RentalsDaggerModule_ReservationDetailsActivity.RentalDetailsActivitySubcomponent.class
)
public abstract class RentalsDaggerModule_ReservationDetailsActivity {
  private RentalsDaggerModule_ReservationDetailsActivity() {
  }

  @Binds
  @IntoMap
  @ClassKey(RentalDetailsActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      RentalDetailsActivitySubcomponent.Factory builder);

  @Subcomponent
  public interface RentalDetailsActivitySubcomponent extends AndroidInjector<RentalDetailsActivity> {
    /**
     * Its create call receives the activity instance and returns the injector that fills that
     * activity's fields.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<RentalDetailsActivity> {
    }
  }
}
