package app.di;

import app.fcm.DeviceTokenManager;
import app.remoteconfig.RemoteConfigRepository;
import app.navigation4.TabSelector;
import com.gardarel.android.ui.debug.DebugActivity;

public final class DebugActivityMembersInjector implements p20.a_2 {
    public final AppComponent component;

    public DebugActivityMembersInjector(AppComponent appComponent) {
        this.component = appComponent;
    }

    /**
     * Provider calls run in written order; one that throws leaves every later field, appConfig
     * last, unassigned.
     */
    @Override
    public final void b(Object obj) {
        DebugActivity debugActivity = (DebugActivity) obj;
        AppComponent appComponent = this.component;
        debugActivity.store = appComponent.store.get();
        debugActivity.userRepository = appComponent.userRepository.get();
        DeviceTokenManager deviceTokenManager = appComponent.deviceTokenManager.get();
        debugActivity.logger = appComponent.logger.get();
        debugActivity.featureFlags = appComponent.featureFlags.get();
        RemoteConfigRepository remoteConfigRepository = appComponent.remoteConfigRepository.get();
        debugActivity.personaHelper = appComponent.personaHelper.get();
        debugActivity.appCoordinator = appComponent.navigator.get();
        // Analytics comes from debugAnalytics, a provider no other injector in this package reads.
        debugActivity.analytics = appComponent.debugAnalytics.get();
        debugActivity.viewModelFactory = appComponent.viewModelFactory.get();
        TabSelector tabSelector = appComponent.tabSelector.get();
        debugActivity.appConfig = appComponent.appConfig.get();
    }
}
