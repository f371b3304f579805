/*
 * Checks that the argument is a non-null deep link activity and returns a new members injector
 * bound to the shared component.
 */
package app.di;

import com.gardarel.android.deeplink.DeepLinkActivity;

import dagger.android.AndroidInjector;
import di.DaggerNeighborAppComponent;

public final class DeepLinkInjectorFactory implements AndroidInjector.Factory {
    public final DaggerNeighborAppComponent component;

    public DeepLinkInjectorFactory(DaggerNeighborAppComponent appComponent) {
        this.component = appComponent;
    }

    @Override
    public final AndroidInjector create(Object obj) {
        DeepLinkActivity deepLinkActivity = (DeepLinkActivity) obj;
        // Dereferencing the cast value makes a null argument throw NullPointerException here.
        deepLinkActivity.getClass();
        return new DeepLinkMembersInjector(this.component);
    }
}
