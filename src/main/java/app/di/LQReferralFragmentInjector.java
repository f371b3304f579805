/*
 * Sets two fields on an LQReferralFragment per inject, asking both providers again each time:
 * analytics comes from appCoordinator and viewModelFactory from viewModelFactory.
 */
package app.di;

import di.DaggerNeighborAppComponent;

import com.gardarel.listings.questionnaire.referral.LQReferralFragment;
import dagger.android.AndroidInjector;

public final class LQReferralFragmentInjector implements AndroidInjector {
    public final DaggerNeighborAppComponent component;

    public LQReferralFragmentInjector(DaggerNeighborAppComponent component) {
        this.component = component;
    }

    @Override
    public final void inject(Object o) {
        // Non-LQReferralFragment arguments throw ClassCastException here.
        LQReferralFragment instance = (LQReferralFragment) o;
        instance.analytics = this.component.appCoordinator.get();
        instance.viewModelFactory = this.component.viewModelFactory.get();
    }
}
