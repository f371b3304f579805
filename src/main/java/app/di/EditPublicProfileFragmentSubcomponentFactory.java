/*
 * Checks that the argument is a non-null EditPublicProfileFragment, then returns an injector whose
 * inject sets nothing on the object it receives.
 */
package app.di;

import dagger.android.AndroidInjector;
import di.DaggerNeighborAppComponent;

import app.profile2.EditPublicProfileFragment;

public final class EditPublicProfileFragmentSubcomponentFactory implements AndroidInjector.Factory {
    public EditPublicProfileFragmentSubcomponentFactory(DaggerNeighborAppComponent component) {}

    @Override
    public AndroidInjector create(Object instance) {
        ((EditPublicProfileFragment) instance).getClass();
        return instance2 -> { };
    }
}
