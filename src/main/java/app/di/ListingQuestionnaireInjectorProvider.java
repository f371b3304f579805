package app.di;

import com.gardarel.listings.questionnaire.ListingQuestionnaireActivity;

import p20.a_2;

public final class ListingQuestionnaireInjectorProvider implements a_2.a_3 {
    public final AppComponent component;

    public ListingQuestionnaireInjectorProvider(AppComponent component) {
        this.component = component;
    }

    /**
     * The activity is checked, not stored, so the returned injector holds no reference to it.
     */
    @Override
    public final a_2 a(Object obj) {
        ((ListingQuestionnaireActivity) obj).getClass();
        return new ListingQuestionnaireMembersInjector(component);
    }
}
