/*
 * Fills an LQSizeFragment with the coordinator, the view model factory, the URL builder, the
 * logger and two repositories from the component, plus a SizeSuggestionCatalog built here.
 */
package app.di;

import app.listing.size.SizeSuggestionCatalog;

import di.DaggerNeighborAppComponent;

import com.gardarel.listings.questionnaire.size.LQSizeFragment;
import dagger.android.AndroidInjector;

public final class LQSizeFragmentInjector implements AndroidInjector {
    public final DaggerNeighborAppComponent component;

    public LQSizeFragmentInjector(DaggerNeighborAppComponent appComponent) {
        this.component = appComponent;
    }

    @Override
    public final void inject(Object obj) {
        // The fields are set in order. If a provider throws partway, the fields before it
        // stay set and the rest stay unset.
        LQSizeFragment lQSizeFragment = (LQSizeFragment) obj;
        lQSizeFragment.appCoordinator = this.component.appCoordinator.get();
        lQSizeFragment.factory = this.component.viewModelFactory.get();
        lQSizeFragment.urlHelper = this.component.urlBuilder.get();
        lQSizeFragment.logger = this.component.logger.get();
        lQSizeFragment.listingRepository = this.component.listingRepository.get();
        lQSizeFragment.remoteConfigRepository = this.component.remoteConfigRepository.get();
        // A new catalog is built from the component's resources on every inject, so each fragment
        // gets its own catalog even when the resources provider returns a shared object.
        lQSizeFragment.sizeSuggestionCatalog = new SizeSuggestionCatalog(this.component.resources.get());
    }
}
