/*
 * Creates the members injector for InitialRoleSelectionFragment and hands it this factory's
 * component.
 */
package app.di;

import dagger.android.AndroidInjector;

import di.DaggerNeighborAppComponent;

import com.gardarel.authentication.usertype.InitialRoleSelectionFragment;

public final class InitialRoleSelectionFragmentInjectorFactory implements dagger.android.AndroidInjector.Factory {
    public final DaggerNeighborAppComponent component;

    public InitialRoleSelectionFragmentInjectorFactory(DaggerNeighborAppComponent appComponent) {
        this.component = appComponent;
    }

    /**
     * The cast throws for other types and getClass throws on null, so only a real fragment gets
     * past. The fragment is not passed to the injector.
     */
    @Override
    public final dagger.android.AndroidInjector create(Object obj) {
        ((InitialRoleSelectionFragment) obj).getClass();
        return new InitialRoleSelectionFragmentMembersInjector(this.component);
    }
}
