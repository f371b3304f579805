/*
 * Fills the welcome fragment's navigator, view model factory and analytics fields.
 */
package app.di;

import dagger.android.AndroidInjector;

import di.DaggerNeighborAppComponent;

import com.gardarel.listings.questionnaire.welcome.LQWelcomeFragment;

public final class LQWelcomeFragmentMembersInjector implements AndroidInjector {
    public final DaggerNeighborAppComponent component;

    public LQWelcomeFragmentMembersInjector(DaggerNeighborAppComponent appComponent) {
        this.component = appComponent;
    }

    @Override
    public final void inject(Object obj) {
        LQWelcomeFragment lQWelcomeFragment = (LQWelcomeFragment) obj;
        DaggerNeighborAppComponent appComponent = this.component;
        lQWelcomeFragment.navigator = appComponent.appCoordinator.get();
        lQWelcomeFragment.factory = appComponent.viewModelFactory.get();
        // The analytics field receives the component's logger.
        lQWelcomeFragment.analytics = appComponent.logger.get();
    }
}
