/*
 * Builds ProfileCodeVerificationFragment injectors: create throws on a null or wrongly typed seed,
 * and otherwise returns a fresh members injector that shares the component stored here.
 */
package app.di;

import dagger.android.AndroidInjector;
import di.DaggerNeighborAppComponent;

import com.gardarel.profile.edit.flow.steps.phone.ProfileCodeVerificationFragment;


public final class ProfileCodeVerificationInjectorProvider implements AndroidInjector.Factory {
    public final DaggerNeighborAppComponent component;

    public ProfileCodeVerificationInjectorProvider(DaggerNeighborAppComponent component) {
        this.component = component;
    }

    @Override
    public AndroidInjector create(Object obj) {
        ((ProfileCodeVerificationFragment) obj).getClass();
        // The seed is dropped after the check; the injector is tied only to the component.
        return new ProfileCodeVerificationMembersInjector(component);
    }
}
