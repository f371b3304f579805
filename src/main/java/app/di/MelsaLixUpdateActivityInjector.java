/*
 * Fills a MelsaLixUpdateActivity with three values: eventTracker from the component's
 * userPreferences provider, then the coordinator and the view model factory.
 */
package app.di;

import com.gardarel.listings.reviewpriceupdates.MelsaLixUpdateActivity;
import dagger.android.AndroidInjector;
import di.DaggerNeighborAppComponent;

public final class MelsaLixUpdateActivityInjector implements AndroidInjector {
    public final DaggerNeighborAppComponent component;

    public MelsaLixUpdateActivityInjector(DaggerNeighborAppComponent appComponent) {
        this.component = appComponent;
    }

    /**
     * The providers are asked again on each call, in the written order.
     */
    @Override
    public final void inject(Object obj) {
        MelsaLixUpdateActivity melsaLixUpdateActivity = (MelsaLixUpdateActivity) obj;
        melsaLixUpdateActivity.eventTracker = this.component.userPreferences.get();
        melsaLixUpdateActivity.appCoordinator = this.component.appCoordinator.get();
        melsaLixUpdateActivity.viewModelFactory = this.component.viewModelFactory.get();
    }
}
