/*
 * Sets an LQIntroFragment's navigator, view model factory and logger from the component's
 * providers, in that order.
 */
package app.di;

import di.DaggerNeighborAppComponent;

import com.gardarel.listings.questionnaire.intro.LQIntroFragment;
import dagger.android.AndroidInjector;

public final class LQIntroFragmentInjector implements AndroidInjector {
    public final DaggerNeighborAppComponent component;

    public LQIntroFragmentInjector(DaggerNeighborAppComponent appComponent) {
        this.component = appComponent;
    }

    /**
     * Each call asks all three providers again, so whether repeated injects share objects depends
     * on those providers.
     */
    @Override
    public final void inject(Object obj) {
        LQIntroFragment lQIntroFragment = (LQIntroFragment) obj;
        lQIntroFragment.navigator = this.component.appCoordinator.get();
        lQIntroFragment.factory = this.component.viewModelFactory.get();
        lQIntroFragment.logger = this.component.logger.get();
    }
}
