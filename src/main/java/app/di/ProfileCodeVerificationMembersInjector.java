/*
 * Gives a ProfileCodeVerificationFragment its logger from the component's logger provider. That is
 * the only field set, and an argument of any other type throws ClassCastException.
 */
package app.di;

import dagger.android.AndroidInjector;
import di.DaggerNeighborAppComponent;

import com.gardarel.profile.edit.flow.steps.phone.ProfileCodeVerificationFragment;


public final class ProfileCodeVerificationMembersInjector implements AndroidInjector {
    public final DaggerNeighborAppComponent component;

    public ProfileCodeVerificationMembersInjector(DaggerNeighborAppComponent component) {
        this.component = component;
    }

    @Override
    public void inject(Object obj) {
        ((ProfileCodeVerificationFragment) obj).logger = component.logger.get();
    }
}
