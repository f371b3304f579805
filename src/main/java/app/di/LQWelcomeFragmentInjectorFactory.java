package app.di;

import com.gardarel.listings.questionnaire.welcome.LQWelcomeFragment;

public final class LQWelcomeFragmentInjectorFactory implements p20.a_2.a_3 {
    public final AppComponent component;

    public LQWelcomeFragmentInjectorFactory(AppComponent appComponent) {
        this.component = appComponent;
    }

    /**
     * Throws on null or a wrong type; the injector receives only the component.
     */
    @Override
    public final p20.a_2 a(Object obj) {
        ((LQWelcomeFragment) obj).getClass();
        return new LQWelcomeFragmentMembersInjector(this.component);
    }
}
