package app.di;

import com.gardarel.listings.questionnaire.access.LQAccessFragment;

public final class LQAccessFragmentMembersInjector implements p20.a_2 {
    public final AppComponent component;

    public LQAccessFragmentMembersInjector(AppComponent appComponent) {
        this.component = appComponent;
    }

    /**
     * Three fields in written order; a null target throws at the first assignment.
     */
    @Override
    public final void b(Object obj) {
        LQAccessFragment lQAccessFragment = (LQAccessFragment) obj;
        AppComponent appComponent = this.component;
        lQAccessFragment.uiHelper = appComponent.navigator.get();
        lQAccessFragment.factory = appComponent.viewModelFactory.get();
        lQAccessFragment.tracker = appComponent.logger.get();
    }
}
