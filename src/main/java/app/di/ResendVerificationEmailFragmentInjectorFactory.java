package app.di;

import com.gardarel.authentication.ResendVerificationEmailFragment;

public final class ResendVerificationEmailFragmentInjectorFactory implements p20.a_2.a_3 {
    public final AppComponent component;

    public ResendVerificationEmailFragmentInjectorFactory(AppComponent appComponent) {
        this.component = appComponent;
    }

    /**
     * A wrong type throws ClassCastException, null throws NullPointerException; only the component
     * goes to the injector.
     */
    @Override
    public final p20.a_2 a(Object obj) {
        ((ResendVerificationEmailFragment) obj).getClass();
        return new ResendVerificationEmailFragmentMembersInjector(this.component);
    }
}
