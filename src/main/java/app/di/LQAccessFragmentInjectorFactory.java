/*
 * Builds the members injector for LQAccessFragment around this factory's component.
 */
package app.di;

import dagger.android.AndroidInjector;

import di.DaggerNeighborAppComponent;

import com.gardarel.listings.questionnaire.access.LQAccessFragment;

public final class LQAccessFragmentInjectorFactory implements AndroidInjector.Factory {
    public final DaggerNeighborAppComponent component;

    public LQAccessFragmentInjectorFactory(DaggerNeighborAppComponent appComponent) {
        this.component = appComponent;
    }

    /**
     * The cast and getClass fail on other types and on null. Each call returns a new injector.
     */
    @Override
    public final AndroidInjector create(Object obj) {
        ((LQAccessFragment) obj).getClass();
        return new LQAccessFragmentMembersInjector(this.component);
    }
}
