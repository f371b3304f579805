package app.di;

import com.gardarel.listings.questionnaire.verification.LQPVerificationFragment;

public final class LQPVerificationFragmentMembersInjector implements p20.a_2 {
    public final AppComponent component;

    public LQPVerificationFragmentMembersInjector(AppComponent appComponent) {
        this.component = appComponent;
    }

    /**
     * Assigns three fields from providers queried per injection; a null target fails at the first
     * assignment.
     */
    @Override
    public final void b(Object obj) {
        LQPVerificationFragment lQPVerificationFragment = (LQPVerificationFragment) obj;
        AppComponent appComponent = this.component;
        lQPVerificationFragment.dependency = appComponent.navigator.get();
        lQPVerificationFragment.viewModelFactory = appComponent.viewModelFactory.get();
        lQPVerificationFragment.personaHelper = appComponent.personaHelper.get();
    }
}
