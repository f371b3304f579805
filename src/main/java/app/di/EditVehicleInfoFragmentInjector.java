/*
 * Works as a factory rather than an injector: create() type-checks an EditVehicleInfoFragment and
 * returns a new EditVehicleInfoMembersInjector sharing this component.
 */
package app.di;

import com.gardarel.rentals.rentalDetails.EditVehicleInfoFragment;
import dagger.android.AndroidInjector;
import di.DaggerNeighborAppComponent;

public final class EditVehicleInfoFragmentInjector implements AndroidInjector.Factory {
    public final DaggerNeighborAppComponent component;

    public EditVehicleInfoFragmentInjector(DaggerNeighborAppComponent appComponent) {
        this.component = appComponent;
    }

    /**
     * A null argument or a wrong type throws before anything is built.
     */
    @Override
    public final AndroidInjector create(Object obj) {
        ((EditVehicleInfoFragment) obj).getClass();
        return new EditVehicleInfoMembersInjector(this.component);
    }
}
