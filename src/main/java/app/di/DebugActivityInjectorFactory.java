package app.di;

import com.gardarel.android.ui.debug.DebugActivity;

public final class DebugActivityInjectorFactory implements p20.a_2.a_3 {
    public final AppComponent component;

    public DebugActivityInjectorFactory(AppComponent appComponent) {
        this.component = appComponent;
    }

    /**
     * Null or a wrong type fails here, before any injector is created.
     */
    @Override
    public final p20.a_2 a(Object obj) {
        ((DebugActivity) obj).getClass();
        return new DebugActivityMembersInjector(this.component);
    }
}
