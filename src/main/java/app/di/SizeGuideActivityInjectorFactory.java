/*
 * Method a checks that its argument is a SizeGuideActivity, then returns a new
 * SizeGuideActivityMembersInjector bound to the held component.
 */
package app.di;

import com.gardarel.listings.preview.sizeguide.SizeGuideActivity;

public final class SizeGuideActivityInjectorFactory implements p20.a_2.a_3 {
    public final AppComponent component;

    public SizeGuideActivityInjectorFactory(AppComponent appComponent) {
        this.component = appComponent;
    }

    @Override
    public final p20.a_2 a(Object obj) {
        ((SizeGuideActivity) obj).getClass();
        return new SizeGuideActivityMembersInjector(this.component);
    }
}
