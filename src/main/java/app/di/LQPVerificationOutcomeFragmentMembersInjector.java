/*
 * Fills the verification outcome fragment's view model factory and two coordinator fields.
 */
package app.di;

import dagger.android.AndroidInjector;

import di.DaggerNeighborAppComponent;

import com.gardarel.listings.questionnaire.verificationoutcome.LQPVerificationOutcomeFragment;

public final class LQPVerificationOutcomeFragmentMembersInjector implements AndroidInjector {
    public final DaggerNeighborAppComponent component;

    public LQPVerificationOutcomeFragmentMembersInjector(DaggerNeighborAppComponent appComponent) {
        this.component = appComponent;
    }

    @Override
    public final void inject(Object obj) {
        LQPVerificationOutcomeFragment lQPVerificationOutcomeFragment = (LQPVerificationOutcomeFragment) obj;
        DaggerNeighborAppComponent appComponent = this.component;
        lQPVerificationOutcomeFragment.factory = appComponent.viewModelFactory.get();
        // The appCoordinator provider is asked twice, once for navigator and once for
        // appCoordinator. Whether both fields hold the same object depends on that provider's
        // scoping.
        lQPVerificationOutcomeFragment.navigator = appComponent.appCoordinator.get();
        lQPVerificationOutcomeFragment.appCoordinator = appComponent.appCoordinator.get();
    }
}
