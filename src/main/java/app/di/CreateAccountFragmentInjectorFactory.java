package app.di;

import com.gardarel.authentication.createaccount.CreateAccountFragment;

public final class CreateAccountFragmentInjectorFactory implements p20.a_2.a_3 {
    public final AppComponent component;

    public CreateAccountFragmentInjectorFactory(AppComponent appComponent) {
        this.component = appComponent;
    }

    /**
     * A wrong type throws ClassCastException and null throws NullPointerException; the argument is
     * only checked.
     */
    @Override
    public final p20.a_2 a(Object obj) {
        ((CreateAccountFragment) obj).getClass();
        return new CreateAccountFragmentMembersInjector(this.component);
    }
}
