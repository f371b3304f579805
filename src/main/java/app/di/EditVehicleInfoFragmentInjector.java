package app.di;

import com.gardarel.rentals.rentalDetails.EditVehicleInfoFragment;
import p20.a_2;

public final class EditVehicleInfoFragmentInjector implements a_2.a_3 {
    public final AppComponent component;

    public EditVehicleInfoFragmentInjector(AppComponent appComponent) {
        this.component = appComponent;
    }

    /**
     * A null or non-EditVehicleInfoFragment argument throws before the new
     * EditVehicleInfoMembersInjector is created.
     */
    @Override
    public final a_2 a(Object obj) {
        ((EditVehicleInfoFragment) obj).getClass();
        return new EditVehicleInfoMembersInjector(this.component);
    }
}
