/*
 * Checks that its argument is a SearchPageActivity and returns a new SearchPageActivityInjector,
 * which builds its own search wrapper, so no two create() calls share one.
 */
package app.di;

import com.gardarel.search.redesigned.SearchPageActivity;
import p20.a_2;

public final class SearchPageActivitySubcomponentFactory implements a_2.a_3 {
    public final AppComponent component;

    public SearchPageActivitySubcomponentFactory(AppComponent appComponent) {
        this.component = appComponent;
    }

    @Override
    public final a_2 a(Object obj) {
        ((SearchPageActivity) obj).getClass();
        return new SearchPageActivityInjector(this.component);
    }
}
