package app.di;

import com.gardarel.listings.phototool.PhotoToolActivity;

public final class PhotoToolActivityInjectorFactory implements p20.a_2.a_3 {
    public final AppComponent component;

    public PhotoToolActivityInjectorFactory(AppComponent appComponent) {
        this.component = appComponent;
    }

    /**
     * Null or a wrong type throws before the injector is built; nothing is stored.
     */
    @Override
    public final p20.a_2 a(Object obj) {
        ((PhotoToolActivity) obj).getClass();
        return new PhotoToolActivityMembersInjector(this.component);
    }
}
