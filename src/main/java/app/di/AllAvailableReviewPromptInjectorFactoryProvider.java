/*
 * Each get call returns a newly built AllAvailableReviewPromptInjectorFactory, passing it the self
 * field of the component given at construction.
 */
package app.di;

import r20.h_2;

public final class AllAvailableReviewPromptInjectorFactoryProvider implements h_2<Object> {
    public final AppComponent component;

    public AllAvailableReviewPromptInjectorFactoryProvider(AppComponent component) {
        this.component = component;
    }

    @Override
    public final Object get() {
        return new AllAvailableReviewPromptInjectorFactory(component.self);
    }
}
