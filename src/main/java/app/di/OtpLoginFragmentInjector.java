package app.di;

import di.DaggerNeighborAppComponent;

import app.environment.AppEnvironment;
import app.links.UrlBuilder;
import app.remoteconfig.RemoteConfigRepository;
import com.gardarel.authentication.login.otp.OtpLoginFragment;
import dagger.android.AndroidInjector;

public final class OtpLoginFragmentInjector implements AndroidInjector {
    public final DaggerNeighborAppComponent component;

    public OtpLoginFragmentInjector(DaggerNeighborAppComponent component) {
        this.component = component;
    }

    @Override
    public final void inject(Object o) {
        // The cast rejects other types with ClassCastException before any provider is asked for a
        // value.
        OtpLoginFragment instance = (OtpLoginFragment) o;
        instance.viewModelFactory = this.component.viewModelFactory.get();
        instance.sessionStore = this.component.appCoordinator.get();
        UrlBuilder urlBuilder = this.component.urlBuilder.get();
        instance.tracker = this.component.tracker.get();
        instance.preferences = this.component.session.get();
        instance.logger = this.component.logger.get();
        instance.navigator = this.component.appConfig.get();
        AppEnvironment environment = this.component.environment.get();
        // The SMS retriever comes from a static component method rather than a provider, and that
        // method runs on every inject.
        instance.smsRetriever = DaggerNeighborAppComponent.createContextHelper(this.component);
        instance.userRepository = this.component.userRepository.get();
        RemoteConfigRepository remoteConfigRepository = this.component.remoteConfigRepository.get();
    }
}
