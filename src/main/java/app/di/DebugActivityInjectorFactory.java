/*
 * Creates the debug activity's members injector and forwards this factory's component to it
 * unchanged.
 */
package app.di;

import com.gardarel.android.ui.debug.DebugActivity;
import dagger.android.AndroidInjector;
import di.DaggerNeighborAppComponent;

public final class DebugActivityInjectorFactory implements AndroidInjector.Factory {
    public final DaggerNeighborAppComponent component;

    public DebugActivityInjectorFactory(DaggerNeighborAppComponent appComponent) {
        this.component = appComponent;
    }

    /**
     * The throwaway cast checks the type, and getClass checks for null. The activity is not kept
     * in the injector.
     */
    @Override
    public final AndroidInjector create(Object obj) {
        ((DebugActivity) obj).getClass();
        return new DebugActivityMembersInjector(this.component);
    }
}
