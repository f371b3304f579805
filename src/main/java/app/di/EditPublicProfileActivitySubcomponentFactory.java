package app.di;

import com.gardarel.profile.edit.publicinfo.EditPublicProfileActivity;
import dagger.android.AndroidInjector;

public final class EditPublicProfileActivitySubcomponentFactory implements AndroidInjector.Factory {
    public final NeighborAppComponent component;

    public EditPublicProfileActivitySubcomponentFactory(NeighborAppComponent component) {
        this.component = component;
    }

    /**
     * The argument is only checked: a wrong type throws ClassCastException and null throws
     * NullPointerException. The injector never receives it.
     */
    @Override
    public final AndroidInjector create(Object instance) {
        ((EditPublicProfileActivity) instance).getClass();
        return new EditPublicProfileActivityInjector(this.component);
    }
}
