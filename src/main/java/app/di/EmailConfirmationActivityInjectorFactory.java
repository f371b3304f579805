package app.di;

import com.gardarel.android.ui.emailconfirmation.EmailConfirmationActivity;

public final class EmailConfirmationActivityInjectorFactory implements p20.a_2.a_3 {
    public final AppComponent component;

    public EmailConfirmationActivityInjectorFactory(AppComponent appComponent) {
        this.component = appComponent;
    }

    /**
     * Casting rejects other types and getClass() rejects null, so bad input fails before an
     * injector exists.
     */
    @Override
    public final p20.a_2 a(Object obj) {
        ((EmailConfirmationActivity) obj).getClass();
        return new EmailConfirmationActivityMembersInjector(this.component);
    }
}
