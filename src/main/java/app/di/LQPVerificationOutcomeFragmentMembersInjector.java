package app.di;

import com.gardarel.listings.questionnaire.verificationoutcome.LQPVerificationOutcomeFragment;

public final class LQPVerificationOutcomeFragmentMembersInjector implements p20.a_2 {
    public final AppComponent component;

    public LQPVerificationOutcomeFragmentMembersInjector(AppComponent appComponent) {
        this.component = appComponent;
    }

    /**
     * Assigns three fields in written order; a provider that throws leaves the following ones
     * unassigned.
     */
    @Override
    public final void b(Object obj) {
        LQPVerificationOutcomeFragment lQPVerificationOutcomeFragment = (LQPVerificationOutcomeFragment) obj;
        AppComponent appComponent = this.component;
        lQPVerificationOutcomeFragment.viewModelFactory = appComponent.viewModelFactory.get();
        lQPVerificationOutcomeFragment.navigator = appComponent.logger.get();
        lQPVerificationOutcomeFragment.appCoordinator = appComponent.navigator.get();
    }
}
