/*
 * Each get builds a new MainActivityInjectorProvider from the component's self field.
 */
package app.di;

public final class MainActivityInjectorProviderProvider implements r20.h_2<Object> {
    public final AppComponent component;

    public MainActivityInjectorProviderProvider(AppComponent appComponent) {
        this.component = appComponent;
    }

    @Override
    public final Object get() {
        return new MainActivityInjectorProvider(this.component.self);
    }
}
