/*
 * create accepts only a non-null LQPreviewFragment and returns a new LQPreviewMembersInjector that
 * shares this factory's component.
 */
package app.di;

import di.DaggerNeighborAppComponent;

import com.gardarel.listings.questionnaire.preview.LQPreviewFragment;

import dagger.android.AndroidInjector;

public final class LQPreviewInjectorProvider implements AndroidInjector.Factory {
    public final DaggerNeighborAppComponent component;

    public LQPreviewInjectorProvider(DaggerNeighborAppComponent component) {
        this.component = component;
    }

    @Override
    public final AndroidInjector create(Object obj) {
        ((LQPreviewFragment) obj).getClass();
        return new LQPreviewMembersInjector(component);
    }
}
