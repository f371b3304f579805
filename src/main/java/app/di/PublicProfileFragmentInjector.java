/*
 * Sets a PublicProfileFragment's coordinator, logger and persona helper from the component's
 * providers, asking each of them again on every call.
 */
package app.di;

import com.gardarel.profile.publicview.PublicProfileFragment;
import p20.a_2;

public final class PublicProfileFragmentInjector implements a_2 {
    public final AppComponent component;

    public PublicProfileFragmentInjector(AppComponent appComponent) {
        this.component = appComponent;
    }

    @Override
    public final void b(Object obj) {
        PublicProfileFragment publicProfileFragment = (PublicProfileFragment) obj;
        publicProfileFragment.appCoordinator = this.component.appCoordinatorProvider.get();
        publicProfileFragment.logger = this.component.loggerProvider.get();
        publicProfileFragment.personaHelper = this.component.personaHelperProvider.get();
    }
}
