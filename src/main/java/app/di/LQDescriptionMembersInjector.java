package app.di;

import com.gardarel.listings.questionnaire.description.LQDescriptionFragment;

import app.remoteconfig.RemoteConfigRepository;
import p20.a_2;

public final class LQDescriptionMembersInjector implements a_2 {
    public final AppComponent component;

    public LQDescriptionMembersInjector(AppComponent component) {
        this.component = component;
    }

    /**
     * Sets tracker, factory and formatter; the cast throws first for any other type, leaving the
     * fragment untouched.
     */
    @Override
    public final void b(Object obj) {
        LQDescriptionFragment lQDescriptionFragment = (LQDescriptionFragment) obj;
        AppComponent appComponent = component;
        lQDescriptionFragment.tracker = appComponent.navigator.get();
        lQDescriptionFragment.factory = appComponent.viewModelFactory.get();
        lQDescriptionFragment.formatter = appComponent.logger.get();
        RemoteConfigRepository unused = appComponent.remoteConfigRepository.get();
    }
}
