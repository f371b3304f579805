package app.di;

import com.gardarel.listings.preview.sizeguide.SizeGuideActivity;

/**
 * Method b sets one field, the size guide helper, from the component's provider. An argument of
 * any other type fails the cast first.
 */
public final class SizeGuideActivityMembersInjector implements p20.a_2 {
    public final AppComponent component;

    public SizeGuideActivityMembersInjector(AppComponent appComponent) {
        this.component = appComponent;
    }

    @Override
    public final void b(Object obj) {
        SizeGuideActivity sizeGuideActivity = (SizeGuideActivity) obj;
        sizeGuideActivity.sizeGuideHelper = this.component.sizeGuideHelper.get();
    }
}
