package app.di;

import com.gardarel.profile.delete.DeleteAccountActivity;

import p20.a_2;

public final class DeleteAccountMembersInjector implements a_2 {
    public final AppComponent component;

    public DeleteAccountMembersInjector(AppComponent component) {
        this.component = component;
    }

    /**
     * Sets three fields from component providers; the cast throws first if the argument is not a
     * DeleteAccountActivity.
     */
    @Override
    public final void b(Object obj) {
        DeleteAccountActivity deleteAccountActivity = (DeleteAccountActivity) obj;
        AppComponent appComponent = component;
        deleteAccountActivity.viewModelFactory = appComponent.viewModelFactory.get();
        deleteAccountActivity.logger = appComponent.logger.get();
        deleteAccountActivity.navigator = appComponent.navigator.get();
    }
}
