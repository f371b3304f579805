/*
 * Produces the injector for an EditPublicProfileActivity after checking the argument, so a wrong
 * object fails at create rather than later in inject.
 */
package app.di;

import dagger.android.AndroidInjector;
import di.DaggerNeighborAppComponent;

import com.gardarel.profile.edit.publicinfo.EditPublicProfileActivity;

public final class EditPublicProfileActivitySubcomponentFactory implements AndroidInjector.Factory {
    public final DaggerNeighborAppComponent component;

    public EditPublicProfileActivitySubcomponentFactory(DaggerNeighborAppComponent component) {
        this.component = component;
    }

    @Override
    public AndroidInjector create(Object instance) {
        ((EditPublicProfileActivity) instance).getClass();
        // The injector shares this factory's component, so both read the same providers.
        return new EditPublicProfileActivityInjector(this.component);
    }
}
