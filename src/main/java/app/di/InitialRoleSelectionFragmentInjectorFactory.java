package app.di;

import com.gardarel.authentication.usertype.InitialRoleSelectionFragment;

public final class InitialRoleSelectionFragmentInjectorFactory implements p20.a_2.a_3 {
    public final AppComponent component;

    public InitialRoleSelectionFragmentInjectorFactory(AppComponent appComponent) {
        this.component = appComponent;
    }

    /**
     * A non-matching type or null throws here; the argument is checked, never stored in the
     * injector.
     */
    @Override
    public final p20.a_2 a(Object obj) {
        ((InitialRoleSelectionFragment) obj).getClass();
        return new InitialRoleSelectionFragmentMembersInjector(this.component);
    }
}
