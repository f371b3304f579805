/*
 * The factory for DeleteAccountActivity injectors: create rejects a null or wrongly typed seed,
 * then returns a new DeleteAccountMembersInjector that uses the same component.
 */
package app.di;

import dagger.android.AndroidInjector;
import di.DaggerNeighborAppComponent;

import com.gardarel.profile.delete.DeleteAccountActivity;


public final class DeleteAccountInjectorProvider implements AndroidInjector.Factory {
    public final DaggerNeighborAppComponent component;

    public DeleteAccountInjectorProvider(DaggerNeighborAppComponent component) {
        this.component = component;
    }

    @Override
    public AndroidInjector create(Object obj) {
        ((DeleteAccountActivity) obj).getClass();
        return new DeleteAccountMembersInjector(component);
    }
}
