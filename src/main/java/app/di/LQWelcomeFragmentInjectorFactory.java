/*
 * Builds the members injector for LQWelcomeFragment from this factory's component.
 */
package app.di;

import dagger.android.AndroidInjector;

import di.DaggerNeighborAppComponent;

import com.gardarel.listings.questionnaire.welcome.LQWelcomeFragment;

public final class LQWelcomeFragmentInjectorFactory implements AndroidInjector.Factory {
    public final DaggerNeighborAppComponent component;

    public LQWelcomeFragmentInjectorFactory(DaggerNeighborAppComponent appComponent) {
        this.component = appComponent;
    }

    /**
     * Other types fail the cast and null fails getClass. The fragment is not kept.
     */
    @Override
    public final AndroidInjector create(Object obj) {
        ((LQWelcomeFragment) obj).getClass();
        return new LQWelcomeFragmentMembersInjector(this.component);
    }
}
