package app.di;

import app.remoteconfig.RemoteConfigRepository;
import app.review.UserPreferences;
import com.gardarel.authentication.passwordreset.ResetPasswordFragment;
import com.gardarel.repositories.network.user.UserRepository;
import dagger.android.AndroidInjector;

public final class ResetPasswordFragmentInjector implements AndroidInjector {
    public final NeighborAppComponent component;

    public ResetPasswordFragmentInjector(NeighborAppComponent component) {
        this.component = component;
    }

    @Override
    public final void inject(Object o) {
        // The cast rejects anything but a ResetPasswordFragment with ClassCastException before any
        // field is set.
        ResetPasswordFragment instance = (ResetPasswordFragment) o;
        instance.navigator = this.component.appCoordinator.get();
        instance.factory = this.component.viewModelFactory.get();
        instance.analytics = this.component.tracker.get();
        instance.session = this.component.session.get();
        instance.logger = this.component.logger.get();
        instance.config = this.component.appConfig.get();
        // The navigation handler comes from the static createContextHelper call, not a provider,
        // and that call runs on every inject.
        instance.navigationHandler = NeighborAppComponent.createContextHelper(this.component);
        UserRepository userRepository = this.component.userRepository.get();
        UserPreferences userPreferences = this.component.userPreferences.get();
        RemoteConfigRepository remoteConfigRepository = this.component.remoteConfigRepository.get();
    }
}
