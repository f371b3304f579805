package app.di;

import com.gardarel.authentication.ForgotPasswordEmailEntryFragment;

import p20.a_2;

public final class ForgotPasswordEmailEntryMembersInjector implements a_2 {
    public final AppComponent component;

    public ForgotPasswordEmailEntryMembersInjector(AppComponent component) {
        this.component = component;
    }

    /**
     * Assigns nine fields, each from a separate get() call; a throwing provider leaves the earlier
     * fields set and the later ones untouched.
     */
    @Override
    public final void b(Object obj) {
        ForgotPasswordEmailEntryFragment forgotPasswordEmailEntryFragment = (ForgotPasswordEmailEntryFragment) obj;
        AppComponent appComponent = component;
        forgotPasswordEmailEntryFragment.navigator = appComponent.navigator.get();
        forgotPasswordEmailEntryFragment.viewModelFactory = appComponent.viewModelFactory.get();
        forgotPasswordEmailEntryFragment.eventBus = appComponent.eventBus.get();
        forgotPasswordEmailEntryFragment.deepLinkRouter = appComponent.userRepository2.get();
        forgotPasswordEmailEntryFragment.resourceProvider = appComponent.userRepository.get();
        forgotPasswordEmailEntryFragment.logger = appComponent.logger.get();
        forgotPasswordEmailEntryFragment.sessionManager = appComponent.sessionManager.get();
        // The static helper receives the whole component, unlike the neighbouring fields, which
        // each read a single provider.
        forgotPasswordEmailEntryFragment.toastHelper = AppComponent.createContextHelper(appComponent);
        forgotPasswordEmailEntryFragment.dialogHelper = appComponent.remoteConfigRepository.get();
    }
}
