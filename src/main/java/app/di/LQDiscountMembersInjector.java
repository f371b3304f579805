/*
 * Sets five fields of an LQDiscountFragment: tracker from appCoordinator, factory from
 * viewModelFactory, navigationHelper from userPreferences, eventTracker from logger, and
 * listingRepository from its own provider.
 */
package app.di;

import di.DaggerNeighborAppComponent;

import com.gardarel.listings.questionnaire.discount.LQDiscountFragment;

import dagger.android.AndroidInjector;

public final class LQDiscountMembersInjector implements AndroidInjector {
    public final DaggerNeighborAppComponent component;

    public LQDiscountMembersInjector(DaggerNeighborAppComponent component) {
        this.component = component;
    }

    @Override
    public final void inject(Object obj) {
        // The cast fails with ClassCastException for any other type, before any provider is asked
        // for a value.
        LQDiscountFragment lQDiscountFragment = (LQDiscountFragment) obj;
        DaggerNeighborAppComponent appComponent = component;
        lQDiscountFragment.tracker = appComponent.appCoordinator.get();
        lQDiscountFragment.factory = appComponent.viewModelFactory.get();
        lQDiscountFragment.navigationHelper = appComponent.userPreferences.get();
        lQDiscountFragment.eventTracker = appComponent.logger.get();
        lQDiscountFragment.listingRepository = appComponent.listingRepository.get();
    }
}
