/*
 * Builds the members injector for AppFirebaseMessagingService and passes it the same app component
 * this factory holds.
 */
package app.di;

import com.gardarel.android.notification.AppFirebaseMessagingService;

import dagger.android.AndroidInjector;
import di.DaggerNeighborAppComponent;

public final class AppFirebaseMessagingServiceInjectorFactory implements AndroidInjector.Factory {
    public final DaggerNeighborAppComponent component;

    public AppFirebaseMessagingServiceInjectorFactory(DaggerNeighborAppComponent appComponent) {
        this.component = appComponent;
    }

    /**
     * The cast throws ClassCastException for any other type, and getClass throws
     * NullPointerException on null. The service itself is never stored; only the component reaches
     * the injector.
     */
    @Override
    public final AndroidInjector create(Object obj) {
        ((AppFirebaseMessagingService) obj).getClass();
        return new AppFirebaseMessagingServiceMembersInjector(this.component);
    }
}
