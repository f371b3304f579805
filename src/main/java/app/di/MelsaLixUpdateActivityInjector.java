package app.di;

import com.gardarel.listings.reviewpriceupdates.MelsaLixUpdateActivity;
import p20.a_2;

public final class MelsaLixUpdateActivityInjector implements a_2 {
    public final AppComponent component;

    public MelsaLixUpdateActivityInjector(AppComponent appComponent) {
        this.component = appComponent;
    }

    @Override
    public final void b(Object obj) {
        // The cast runs before any provider call, so a wrong type leaves eventTracker,
        // appCoordinator and viewModelFactory all unset.
        MelsaLixUpdateActivity melsaLixUpdateActivity = (MelsaLixUpdateActivity) obj;
        melsaLixUpdateActivity.eventTracker = this.component.userPreferencesProvider.get();
        melsaLixUpdateActivity.appCoordinator = this.component.appCoordinatorProvider.get();
        melsaLixUpdateActivity.viewModelFactory = this.component.viewModelFactoryProvider.get();
    }
}
