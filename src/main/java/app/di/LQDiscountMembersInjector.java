package app.di;

import com.gardarel.listings.questionnaire.discount.LQDiscountFragment;

import p20.a_2;

public final class LQDiscountMembersInjector implements a_2 {
    public final AppComponent component;

    public LQDiscountMembersInjector(AppComponent component) {
        this.component = component;
    }

    /**
     * Five fields from five providers; if any get() throws, only the fields before it have been
     * assigned.
     */
    @Override
    public final void b(Object obj) {
        LQDiscountFragment lQDiscountFragment = (LQDiscountFragment) obj;
        AppComponent appComponent = component;
        lQDiscountFragment.tracker = appComponent.navigator.get();
        lQDiscountFragment.factory = appComponent.viewModelFactory.get();
        lQDiscountFragment.navigationHelper = appComponent.navigationHelper.get();
        lQDiscountFragment.eventTracker = appComponent.logger.get();
        lQDiscountFragment.listingRepository = appComponent.listingRepository.get();
    }
}
