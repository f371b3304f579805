package app.di;

import di.DaggerNeighborAppComponent;

import com.gardarel.listings.questionnaire.valrebex.LQValreBexFragment;
import com.gardarel.repositories.network.listing.ListingRepository;
import dagger.android.AndroidInjector;

public final class LQValreBexFragmentInjector implements AndroidInjector {
    public final DaggerNeighborAppComponent component;

    public LQValreBexFragmentInjector(DaggerNeighborAppComponent component) {
        this.component = component;
    }

    @Override
    public final void inject(Object o) {
        // The cast throws ClassCastException unless given an LQValreBexFragment. After that,
        // the providers are read in this order on every inject call, including listingRepository.
        LQValreBexFragment instance = (LQValreBexFragment) o;
        instance.appCoordinator = this.component.appCoordinator.get();
        instance.factory = this.component.viewModelFactory.get();
        ListingRepository listingRepository = this.component.listingRepository.get();
        instance.logger = this.component.logger.get();
        instance.urlBuilder = this.component.urlBuilder.get();
    }
}
