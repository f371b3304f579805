package app.di;

import com.gardarel.listings.questionnaire.verification.LQPVerificationFragment;

public final class LQPVerificationFragmentInjectorFactory implements p20.a_2.a_3 {
    public final AppComponent component;

    public LQPVerificationFragmentInjectorFactory(AppComponent appComponent) {
        this.component = appComponent;
    }

    /**
     * A wrong type fails the cast and null fails getClass(), before the injector is created.
     */
    @Override
    public final p20.a_2 a(Object obj) {
        ((LQPVerificationFragment) obj).getClass();
        return new LQPVerificationFragmentMembersInjector(this.component);
    }
}
