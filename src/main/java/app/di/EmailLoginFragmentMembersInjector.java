package app.di;

import app.environment.AppEnvironment;
import app.links.UrlBuilder;
import com.gardarel.authentication.login.email.EmailLoginFragment;

public final class EmailLoginFragmentMembersInjector implements p20.a_2 {
    public final AppComponent component;

    public EmailLoginFragmentMembersInjector(AppComponent appComponent) {
        this.component = appComponent;
    }

    /**
     * Fields are assigned in written order from providers queried at injection time; a throwing
     * provider leaves the rest unassigned.
     */
    @Override
    public final void b(Object obj) {
        EmailLoginFragment emailLoginFragment = (EmailLoginFragment) obj;
        AppComponent appComponent = this.component;
        emailLoginFragment.viewModelFactory = appComponent.viewModelFactory.get();
        emailLoginFragment.navigator = appComponent.navigator.get();
        UrlBuilder urlBuilder = appComponent.urlBuilder.get();
        emailLoginFragment.authRouter = appComponent.analytics.get();
        emailLoginFragment.sharedRouter = appComponent.sessionManager.get();
        emailLoginFragment.logger = appComponent.logger.get();
        emailLoginFragment.debugSettings = appComponent.appConfig.get();
        AppEnvironment appEnvironment = appComponent.environment.get();
        // A static call builds a new context helper on every injection instead of reading a
        // provider.
        emailLoginFragment.resourceProvider = AppComponent.createContextHelper(appComponent);
        emailLoginFragment.userRepository = appComponent.userRepository.get();
        emailLoginFragment.sessionFlow = appComponent.remoteConfigRepository.get();
    }
}
