package app.di;

import com.gardarel.listings.questionnaire.photoupload.LQPhotoUploadFragment;

import injection.Injector;

/**
 * Fills the fragment's fields from the component's providers on each inject.
 */
public final class LQPhotoUploadMembersInjector implements Injector {
    public final AppComponent component;

    public LQPhotoUploadMembersInjector(AppComponent appComponent) {
        this.component = appComponent;
    }

    @Override
    public final void inject(Object obj) {
        // A wrong type fails at the cast before any field is set. Fields are assigned in this
        // order.
        LQPhotoUploadFragment lQPhotoUploadFragment = (LQPhotoUploadFragment) obj;
        lQPhotoUploadFragment.analytics = this.component.appCoordinatorProvider.get();
        AppComponent appComponent = this.component;
        lQPhotoUploadFragment.listingRepository = appComponent.listingRepositoryProvider.get();
        AppComponent appComponent2 = this.component;
        lQPhotoUploadFragment.factory = appComponent2.viewModelFactoryProvider.get();
        lQPhotoUploadFragment.router = this.component.loggerProvider.get();
        lQPhotoUploadFragment.uploadHelper = this.component.uploadHelperProvider.get();
    }
}
