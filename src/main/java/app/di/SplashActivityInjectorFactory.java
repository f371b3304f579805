package app.di;

import com.gardarel.android.ui.SplashActivity;

public final class SplashActivityInjectorFactory implements p20.a_2.a_3 {
    public final AppComponent component;

    public SplashActivityInjectorFactory(AppComponent appComponent) {
        this.component = appComponent;
    }

    /**
     * Rejects other types and null, then returns a new injector for each call.
     */
    @Override
    public final p20.a_2 a(Object obj) {
        ((SplashActivity) obj).getClass();
        return new SplashActivityInjector(this.component);
    }
}
