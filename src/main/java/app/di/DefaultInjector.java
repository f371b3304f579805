/*
 * Injects nothing into a PricingInfoSheet: b only casts, so a wrong type throws
 * ClassCastException.
 */
package app.di;

import app.pricing.info.PricingInfoSheet;
import p20.a_2;

public final class DefaultInjector implements a_2 {
    @Override
    public final void b(Object obj) {
        PricingInfoSheet pricingInfoSheet = (PricingInfoSheet) obj;
    }
}
