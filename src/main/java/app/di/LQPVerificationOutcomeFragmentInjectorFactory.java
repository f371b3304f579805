package app.di;

import com.gardarel.listings.questionnaire.verificationoutcome.LQPVerificationOutcomeFragment;

public final class LQPVerificationOutcomeFragmentInjectorFactory implements p20.a_2.a_3 {
    public final AppComponent component;

    public LQPVerificationOutcomeFragmentInjectorFactory(AppComponent appComponent) {
        this.component = appComponent;
    }

    /**
     * A wrong type fails the cast and null fails getClass(), so no injector is built for bad
     * input.
     */
    @Override
    public final p20.a_2 a(Object obj) {
        ((LQPVerificationOutcomeFragment) obj).getClass();
        return new LQPVerificationOutcomeFragmentMembersInjector(this.component);
    }
}
