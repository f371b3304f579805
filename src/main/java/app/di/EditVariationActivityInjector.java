package app.di;

import com.gardarel.listings.variation.EditVariationActivity;
import com.gardarel.listings.variation.ListingVariationViewModel;
import com.gardarel.listings.variation.VariationViewModelFactory;
import app.listing2.ListingDependencies;
import dagger.android.AndroidInjector;
import di.DaggerNeighborAppComponent;

/**
 * Each injector instance carries its own variation factory, created along with it.
 */
public final class EditVariationActivityInjector implements AndroidInjector {
    public final DaggerNeighborAppComponent component;
    public ListingVariationViewModel.Factory variationProvider;

    public EditVariationActivityInjector(DaggerNeighborAppComponent appComponent) {
        this.component = appComponent;
        // The factory is built once here from the component's providers, and every inject call
        // on this injector shares it.
        this.variationProvider = new VariationViewModelFactory(new ListingDependencies(appComponent.listingRepository, appComponent.userRepository, appComponent.resources, appComponent.logger, appComponent.userPreferences));
    }

    @Override
    public final void inject(Object obj) {
        EditVariationActivity editVariationActivity = (EditVariationActivity) obj;
        editVariationActivity.repository = this.component.appConfig.get();
        editVariationActivity.appCoordinator = this.component.appCoordinator.get();
        editVariationActivity.bottomSheetFactory = this.component.logger.get();
        editVariationActivity.defaultViewModelFactory = this.component.viewModelFactory.get();
        // Assigned last. Its value comes from the factory built in the constructor, not from a
        // fresh provider get().
        editVariationActivity.viewModelFactory = this.variationProvider;
    }
}
