/*
 * Returns a RenterInquiryActivityInjector for a RenterInquiryActivity, after a cast and getClass
 * call that reject other types and null.
 */
package app.di;

import com.gardarel.rentals.inquiry.RenterInquiryActivity;
import dagger.android.AndroidInjector;

public final class RenterInquiryActivitySubcomponentFactory implements AndroidInjector.Factory {
    public final NeighborAppComponent component;

    public RenterInquiryActivitySubcomponentFactory(NeighborAppComponent component) {
        this.component = component;
    }

    @Override
    public final AndroidInjector create(Object instance) {
        ((RenterInquiryActivity) instance).getClass();
        // The injector uses the same NeighborAppComponent as this factory.
        return new RenterInquiryActivityInjector(this.component);
    }
}
