package app.di;

import com.gardarel.authentication.login.email.EmailLoginFragment;

public final class EmailLoginFragmentInjectorFactory implements p20.a_2.a_3 {
    public final AppComponent component;

    public EmailLoginFragmentInjectorFactory(AppComponent appComponent) {
        this.component = appComponent;
    }

    /**
     * Rejects other types and null before building; only the component is passed on.
     */
    @Override
    public final p20.a_2 a(Object obj) {
        ((EmailLoginFragment) obj).getClass();
        return new EmailLoginFragmentMembersInjector(this.component);
    }
}
