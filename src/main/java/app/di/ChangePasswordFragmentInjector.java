package app.di;

import com.gardarel.profile.edit.flow.steps.password.ChangePasswordFragment;
import p20.a_2;

public final class ChangePasswordFragmentInjector implements a_2 {
    public final AppComponent component;

    public ChangePasswordFragmentInjector(AppComponent appComponent) {
        this.component = appComponent;
    }

    @Override
    public final void b(Object obj) {
        // Any argument that is not a ChangePasswordFragment throws ClassCastException here, before
        // navigator or logger is assigned.
        ChangePasswordFragment changePasswordFragment = (ChangePasswordFragment) obj;
        changePasswordFragment.navigator = this.component.appCoordinatorProvider.get();
        changePasswordFragment.logger = this.component.loggerProvider.get();
    }
}
