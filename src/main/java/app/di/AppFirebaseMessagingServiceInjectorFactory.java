package app.di;

import com.gardarel.android.notification.AppFirebaseMessagingService;

public final class AppFirebaseMessagingServiceInjectorFactory implements p20.a_2.a_3 {
    public final AppComponent component;

    public AppFirebaseMessagingServiceInjectorFactory(AppComponent appComponent) {
        this.component = appComponent;
    }

    /**
     * A wrong type throws ClassCastException and null throws NullPointerException; the argument is
     * never stored.
     */
    @Override
    public final p20.a_2 a(Object obj) {
        ((AppFirebaseMessagingService) obj).getClass();
        return new AppFirebaseMessagingServiceMembersInjector(this.component);
    }
}
