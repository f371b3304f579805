/*
 * Factory for ListingQuestionnaireActivity injectors: the seed is only type-checked and
 * null-checked, and the injector returned holds the component, not the activity.
 */
package app.di;

import di.DaggerNeighborAppComponent;

import com.gardarel.listings.questionnaire.ListingQuestionnaireActivity;

import dagger.android.AndroidInjector;

public final class ListingQuestionnaireInjectorProvider implements AndroidInjector.Factory {
    public final DaggerNeighborAppComponent component;

    public ListingQuestionnaireInjectorProvider(DaggerNeighborAppComponent component) {
        this.component = component;
    }

    @Override
    public final AndroidInjector create(Object obj) {
        ((ListingQuestionnaireActivity) obj).getClass();
        return new ListingQuestionnaireMembersInjector(component);
    }
}
