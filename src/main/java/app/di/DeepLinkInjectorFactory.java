package app.di;

import com.gardarel.android.deeplink.DeepLinkActivity;

import injection.Injector;

/**
 * Null fails at getClass(). The returned injector holds only the component.
 */
public final class DeepLinkInjectorFactory implements Injector.Factory {
    public final AppComponent component;

    public DeepLinkInjectorFactory(AppComponent appComponent) {
        this.component = appComponent;
    }

    @Override
    public final Injector create(Object obj) {
        DeepLinkActivity deepLinkActivity = (DeepLinkActivity) obj;
        deepLinkActivity.getClass();
        return new DeepLinkMembersInjector(this.component);
    }
}
