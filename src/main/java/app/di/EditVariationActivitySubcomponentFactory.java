package app.di;

import com.gardarel.listings.variation.EditVariationActivity;
import p20.a_2;

public final class EditVariationActivitySubcomponentFactory implements a_2.a_3 {
    public final AppComponent component;

    public EditVariationActivitySubcomponentFactory(AppComponent appComponent) {
        this.component = appComponent;
    }

    /**
     * The argument is only type-checked. Null or a wrong type throws before a new
     * EditVariationActivityInjector is built.
     */
    @Override
    public final a_2 a(Object obj) {
        ((EditVariationActivity) obj).getClass();
        return new EditVariationActivityInjector(this.component);
    }
}
