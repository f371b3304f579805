package app.di;

import com.gardarel.listings.questionnaire.preview.LQPreviewFragment;

import app.remoteconfig.RemoteConfigRepository;
import p20.a_2;

public final class LQPreviewMembersInjector implements a_2 {
    public final AppComponent component;

    public LQPreviewMembersInjector(AppComponent component) {
        this.component = component;
    }

    /**
     * Only presenter and factory are assigned; a non-LQPreviewFragment argument throws at the cast
     * before either is set.
     */
    @Override
    public final void b(Object obj) {
        LQPreviewFragment lQPreviewFragment = (LQPreviewFragment) obj;
        AppComponent appComponent = component;
        lQPreviewFragment.presenter = appComponent.navigator.get();
        lQPreviewFragment.factory = appComponent.viewModelFactory.get();
        RemoteConfigRepository unused = appComponent.remoteConfigRepository.get();
    }
}
