/*
 * Creates a SplashActivityInjector for a SplashActivity from this factory's component.
 */
package app.di;

import dagger.android.AndroidInjector;

import di.DaggerNeighborAppComponent;

import com.gardarel.android.ui.SplashActivity;

public final class SplashActivityInjectorFactory implements dagger.android.AndroidInjector.Factory {
    public final DaggerNeighborAppComponent component;

    public SplashActivityInjectorFactory(DaggerNeighborAppComponent appComponent) {
        this.component = appComponent;
    }

    /**
     * The cast rejects other types and getClass rejects null. A new injector is built on each
     * call.
     */
    @Override
    public final dagger.android.AndroidInjector create(Object obj) {
        ((SplashActivity) obj).getClass();
        return new SplashActivityInjector(this.component);
    }
}
