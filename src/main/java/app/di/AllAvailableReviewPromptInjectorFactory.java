package app.di;

import com.gardarel.profile.reviews.AllAvailableReviewPromptActivity;

import injection.Injector;

/**
 * The argument must be a non-null AllAvailableReviewPromptActivity. Each call builds a new
 * injector, and with it a new review-prompt factory.
 */
public final class AllAvailableReviewPromptInjectorFactory implements Injector.Factory {
    public final AppComponent component;

    public AllAvailableReviewPromptInjectorFactory(AppComponent appComponent) {
        this.component = appComponent;
    }

    @Override
    public final Injector create(Object obj) {
        AllAvailableReviewPromptActivity allAvailableReviewPromptActivity = (AllAvailableReviewPromptActivity) obj;
        allAvailableReviewPromptActivity.getClass();
        return new AllAvailableReviewPromptMembersInjector(this.component);
    }
}
