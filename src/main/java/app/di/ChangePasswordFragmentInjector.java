/*
 * Fills a ChangePasswordFragment's navigator and logger from the shared component's providers,
 * asking each provider once per inject call.
 */
package app.di;

import dagger.android.AndroidInjector;
import di.DaggerNeighborAppComponent;

import com.gardarel.profile.edit.flow.steps.password.ChangePasswordFragment;

public final class ChangePasswordFragmentInjector implements AndroidInjector {
    public final DaggerNeighborAppComponent component;

    public ChangePasswordFragmentInjector(DaggerNeighborAppComponent appComponent) {
        this.component = appComponent;
    }

    @Override
    public void inject(Object obj) {
        // Any other type throws ClassCastException; a null argument leads to NullPointerException
        // at the first field write.
        ChangePasswordFragment changePasswordFragment = (ChangePasswordFragment) obj;
        changePasswordFragment.navigator = this.component.appCoordinator.get();
        changePasswordFragment.logger = this.component.logger.get();
    }
}
