package app.di;

import com.gardarel.android.ui.home.MainActivity;

import p20.a_2;

public final class MainActivityInjectorProvider implements a_2.a_3 {
    public final AppComponent component;

    public MainActivityInjectorProvider(AppComponent component) {
        this.component = component;
    }

    /**
     * Null or non-MainActivity input throws here; each valid call allocates a new injector.
     */
    @Override
    public final a_2 a(Object obj) {
        ((MainActivity) obj).getClass();
        return new MainActivityMembersInjector(component);
    }
}
