/*
 * Builds the members injector for LQVouchesFragment around this factory's component.
 */
package app.di;

import dagger.android.AndroidInjector;

import di.DaggerNeighborAppComponent;

import com.gardarel.listings.questionnaire.vouches.LQVouchesFragment;

public final class LQVouchesFragmentInjectorFactory implements AndroidInjector.Factory {
    public final DaggerNeighborAppComponent component;

    public LQVouchesFragmentInjectorFactory(DaggerNeighborAppComponent appComponent) {
        this.component = appComponent;
    }

    /**
     * The discarded cast and getClass fail for other types and for null. Each call makes a new
     * injector.
     */
    @Override
    public final AndroidInjector create(Object obj) {
        ((LQVouchesFragment) obj).getClass();
        return new LQVouchesFragmentMembersInjector(this.component);
    }
}
