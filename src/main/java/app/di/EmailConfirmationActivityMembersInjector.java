package app.di;

import com.gardarel.android.ui.emailconfirmation.EmailConfirmationActivity;

public final class EmailConfirmationActivityMembersInjector implements p20.a_2 {
    public final AppComponent component;

    public EmailConfirmationActivityMembersInjector(AppComponent appComponent) {
        this.component = appComponent;
    }

    /**
     * Fields are filled in written order. A null target throws NullPointerException at the first
     * assignment, after one provider has already been queried.
     */
    @Override
    public final void b(Object obj) {
        EmailConfirmationActivity emailConfirmationActivity = (EmailConfirmationActivity) obj;
        AppComponent appComponent = this.component;
        emailConfirmationActivity.analytics = appComponent.analytics.get();
        emailConfirmationActivity.userRepository = appComponent.userRepository.get();
        emailConfirmationActivity.sessionManager = appComponent.navigator.get();
        emailConfirmationActivity.featureFlags = appComponent.appConfig.get();
        emailConfirmationActivity.router = appComponent.sessionManager.get();
    }
}
