/*
 * Creates ProfileTabFragment injectors: create guards its argument with a cast and a getClass()
 * call, then returns a new ProfileTabFragmentMembersInjector over this factory's component.
 */
package app.di;

import dagger.android.AndroidInjector;

import di.DaggerNeighborAppComponent;

import com.gardarel.profile.tab.ProfileTabFragment;

public final class ProfileTabFragmentInjectorFactory implements dagger.android.AndroidInjector.Factory {
    public final DaggerNeighborAppComponent component;

    public ProfileTabFragmentInjectorFactory(DaggerNeighborAppComponent appComponent) {
        this.component = appComponent;
    }

    /**
     * Rejects other types and null, then returns a new injector for each call.
     */
    @Override
    public final dagger.android.AndroidInjector create(Object obj) {
        ((ProfileTabFragment) obj).getClass();
        // The fragment itself is not kept; it arrives later through inject.
        return new ProfileTabFragmentMembersInjector(this.component);
    }
}
