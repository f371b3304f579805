/*
 * Each get builds a new ComposableIconButton from the component's self field, so calls share no
 * button.
 */
package app.di;

public final class ComposableIconButtonProvider implements r20.h_2<Object> {
    public final AppComponent component;

    public ComposableIconButtonProvider(AppComponent appComponent) {
        this.component = appComponent;
    }

    @Override
    public final Object get() {
        return new ComposableIconButton(this.component.self);
    }
}
