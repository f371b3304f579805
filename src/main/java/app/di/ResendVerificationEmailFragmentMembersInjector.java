package app.di;

import com.gardarel.authentication.ResendVerificationEmailFragment;

public final class ResendVerificationEmailFragmentMembersInjector implements p20.a_2 {
    public final AppComponent component;

    public ResendVerificationEmailFragmentMembersInjector(AppComponent appComponent) {
        this.component = appComponent;
    }

    /**
     * Nine fields are filled in written order from providers queried at injection time; a throwing
     * provider leaves later fields unassigned.
     */
    @Override
    public final void b(Object obj) {
        ResendVerificationEmailFragment resendVerificationEmailFragment = (ResendVerificationEmailFragment) obj;
        AppComponent appComponent = this.component;
        resendVerificationEmailFragment.navigator = appComponent.navigator.get();
        resendVerificationEmailFragment.viewModelFactory = appComponent.viewModelFactory.get();
        resendVerificationEmailFragment.authService = appComponent.analytics.get();
        resendVerificationEmailFragment.tracker = appComponent.sessionManager.get();
        resendVerificationEmailFragment.logger = appComponent.logger.get();
        resendVerificationEmailFragment.analytics = appComponent.appConfig.get();
        // The context helper comes from a static call, so each injection builds a new one.
        resendVerificationEmailFragment.resourceProvider = AppComponent.createContextHelper(appComponent);
        resendVerificationEmailFragment.userRepository = appComponent.userRepository.get();
        resendVerificationEmailFragment.preferences = appComponent.remoteConfigRepository.get();
    }
}
