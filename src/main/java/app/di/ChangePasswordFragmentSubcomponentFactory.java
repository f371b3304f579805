/*
 * Makes the injector for a ChangePasswordFragment. It checks the given object's type, then hands
 * the shared component to a new ChangePasswordFragmentInjector.
 */
package app.di;

import dagger.android.AndroidInjector;
import di.DaggerNeighborAppComponent;

import com.gardarel.profile.edit.flow.steps.password.ChangePasswordFragment;

public final class ChangePasswordFragmentSubcomponentFactory implements AndroidInjector.Factory {
    public final DaggerNeighborAppComponent component;

    public ChangePasswordFragmentSubcomponentFactory(DaggerNeighborAppComponent component) {
        this.component = component;
    }

    @Override
    public AndroidInjector create(Object instance) {
        ((ChangePasswordFragment) instance).getClass();
        // Reached only after the cast and getClass pass: null gives NullPointerException and
        // another type gives ClassCastException.
        return new ChangePasswordFragmentInjector(this.component);
    }
}
