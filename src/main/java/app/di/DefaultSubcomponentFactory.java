/*
 * Accepts a PricingInfoSheet and returns a new DefaultInjector; the constructor's component
 * argument is not kept.
 */
package app.di;

import app.pricing.info.PricingInfoSheet;
import p20.a_2;

public final class DefaultSubcomponentFactory implements a_2.a_3 {
    public DefaultSubcomponentFactory(AppComponent appComponent) {
    }

    @Override
    public final a_2 a(Object obj) {
        ((PricingInfoSheet) obj).getClass();
        return new DefaultInjector();
    }
}
