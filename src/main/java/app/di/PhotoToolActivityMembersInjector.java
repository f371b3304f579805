package app.di;

import com.gardarel.listings.phototool.PhotoToolActivity;

public final class PhotoToolActivityMembersInjector implements p20.a_2 {
    public final AppComponent component;

    public PhotoToolActivityMembersInjector(AppComponent appComponent) {
        this.component = appComponent;
    }

    /**
     * The navigator field comes from photoToolNavigator rather than the navigator provider the
     * other injectors use.
     */
    @Override
    public final void b(Object obj) {
        PhotoToolActivity photoToolActivity = (PhotoToolActivity) obj;
        AppComponent appComponent = this.component;
        photoToolActivity.logger = appComponent.logger.get();
        photoToolActivity.presenterHelper = appComponent.urlBuilder.get();
        photoToolActivity.listingRepository = appComponent.listingRepository.get();
        photoToolActivity.navigator = appComponent.photoToolNavigator.get();
        photoToolActivity.jsonParser = appComponent.jsonParser.get();
    }
}
