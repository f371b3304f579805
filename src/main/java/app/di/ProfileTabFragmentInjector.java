/*
 * Fills a ProfileTabFragment from the component and builds a new ProfileTabPresenter from nine
 * provider values on each inject.
 */
package app.di;

import app.navigation4.TabSelector;
import com.gardarel.profile.tab.ProfileTabFragment;
import com.gardarel.profile.tab.ProfileTabPresenter;
import dagger.android.AndroidInjector;

public final class ProfileTabFragmentInjector implements AndroidInjector {
    public final NeighborAppComponent component;

    public ProfileTabFragmentInjector(NeighborAppComponent component) {
        this.component = component;
    }

    @Override
    public final void inject(Object o) {
        // Other types throw ClassCastException before any assignment.
        ProfileTabFragment instance = (ProfileTabFragment) o;
        instance.appCoordinator = this.component.appCoordinator.get();
        instance.logger = this.component.logger.get();
        // Argument order must match the presenter constructor. The logger and appConfig providers
        // are read here and again on their own lines, so each is asked twice per inject.
        instance.tabPresenter = new ProfileTabPresenter(this.component.userRepository.get(), this.component.tracker.get(),
                this.component.logger.get(), this.component.appConfig.get(), this.component.environment.get(),
                this.component.session.get(), this.component.remoteConfigRepository.get(), this.component.resources.get(),
                this.component.userPreferences.get());
        // urlHelper takes the urlBuilder provider.
        instance.urlHelper = this.component.urlBuilder.get();
        instance.appConfig = this.component.appConfig.get();
        instance.themeManager = this.component.themeManager.get();
        TabSelector tabSelector = this.component.tabSelector.get();
    }
}
