package app.di;

import com.gardarel.listings.questionnaire.welcome.LQWelcomeFragment;

public final class LQWelcomeFragmentMembersInjector implements p20.a_2 {
    public final AppComponent component;

    public LQWelcomeFragmentMembersInjector(AppComponent appComponent) {
        this.component = appComponent;
    }

    /**
     * Three fields filled in order; a null target fails at the first assignment.
     */
    @Override
    public final void b(Object obj) {
        LQWelcomeFragment lQWelcomeFragment = (LQWelcomeFragment) obj;
        AppComponent appComponent = this.component;
        lQWelcomeFragment.analytics = appComponent.navigator.get();
        lQWelcomeFragment.viewModelFactory = appComponent.viewModelFactory.get();
        lQWelcomeFragment.navigator = appComponent.logger.get();
    }
}
