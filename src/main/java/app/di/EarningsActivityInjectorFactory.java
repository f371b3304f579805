package app.di;

import com.gardarel.earnings.EarningsActivity;

import p20.a_2;

public final class EarningsActivityInjectorFactory implements a_2.a_3 {
    public final AppComponent component;

    public EarningsActivityInjectorFactory(AppComponent component) {
        this.component = component;
    }

    /**
     * The argument is checked but not kept; each call creates a separate
     * EarningsActivityMembersInjector.
     */
    @Override
    public final a_2 a(Object obj) {
        ((EarningsActivity) obj).getClass();
        return new EarningsActivityMembersInjector(component);
    }
}
