package app.di;

import com.gardarel.listings.questionnaire.description.LQDescriptionFragment;

import p20.a_2;

public final class LQDescriptionInjectorProvider implements a_2.a_3 {
    public final AppComponent component;

    public LQDescriptionInjectorProvider(AppComponent component) {
        this.component = component;
    }

    /**
     * Throws for null or a wrong type; the returned injector holds only the component.
     */
    @Override
    public final a_2 a(Object obj) {
        ((LQDescriptionFragment) obj).getClass();
        return new LQDescriptionMembersInjector(component);
    }
}
