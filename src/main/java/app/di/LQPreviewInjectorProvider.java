package app.di;

import com.gardarel.listings.questionnaire.preview.LQPreviewFragment;

import p20.a_2;

public final class LQPreviewInjectorProvider implements a_2.a_3 {
    public final AppComponent component;

    public LQPreviewInjectorProvider(AppComponent component) {
        this.component = component;
    }

    /**
     * Null or a non-LQPreviewFragment throws here; a new injector is created per call.
     */
    @Override
    public final a_2 a(Object obj) {
        ((LQPreviewFragment) obj).getClass();
        return new LQPreviewMembersInjector(component);
    }
}
