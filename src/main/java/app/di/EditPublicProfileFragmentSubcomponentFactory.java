package app.di;

import app.profile2.EditPublicProfileFragment;
import dagger.android.AndroidInjector;

public final class EditPublicProfileFragmentSubcomponentFactory implements AndroidInjector.Factory {
    /**
     * The component argument is discarded, and the returned injector is built without any
     * component.
     */
    public EditPublicProfileFragmentSubcomponentFactory(NeighborAppComponent component) {}

    @Override
    public final AndroidInjector create(Object instance) {
        ((EditPublicProfileFragment) instance).getClass();
        return new LocaleProvider();
    }
}
