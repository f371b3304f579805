/*
 * Sets a DeleteAccountActivity's factory, logger and appCoordinator from the component's matching
 * providers in that order, with one get per field on every inject.
 */
package app.di;

import dagger.android.AndroidInjector;
import di.DaggerNeighborAppComponent;

import com.gardarel.profile.delete.DeleteAccountActivity;


public final class DeleteAccountMembersInjector implements AndroidInjector {
    public final DaggerNeighborAppComponent component;

    public DeleteAccountMembersInjector(DaggerNeighborAppComponent component) {
        this.component = component;
    }

    @Override
    public void inject(Object obj) {
        // The cast throws ClassCastException for any other type before a field is assigned.
        DeleteAccountActivity deleteAccountActivity = (DeleteAccountActivity) obj;
        DaggerNeighborAppComponent appComponent = component;
        deleteAccountActivity.factory = appComponent.viewModelFactory.get();
        deleteAccountActivity.logger = appComponent.logger.get();
        deleteAccountActivity.appCoordinator = appComponent.appCoordinator.get();
    }
}
