package app.di;

import com.gardarel.listings.questionnaire.photoupload.LQPhotoUploadFragment;

import injection.Injector;

/**
 * The argument must be a non-null LQPhotoUploadFragment. The injector itself keeps only the
 * component.
 */
public final class LQPhotoUploadInjectorFactory implements Injector.Factory {
    public final AppComponent component;

    public LQPhotoUploadInjectorFactory(AppComponent appComponent) {
        this.component = appComponent;
    }

    @Override
    public final Injector create(Object obj) {
        LQPhotoUploadFragment lQPhotoUploadFragment = (LQPhotoUploadFragment) obj;
        lQPhotoUploadFragment.getClass();
        return new LQPhotoUploadMembersInjector(this.component);
    }
}
