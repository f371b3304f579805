/*
 * Creates a members injector for the review prompt activity, bound to the shared component. The
 * injector fills the activity's fields later; this factory only checks the argument.
 */
package app.di;

import com.gardarel.profile.reviews.AllAvailableReviewPromptActivity;
import dagger.android.AndroidInjector;
import di.DaggerNeighborAppComponent;

public final class AllAvailableReviewPromptInjectorFactory implements AndroidInjector.Factory {
    public final DaggerNeighborAppComponent component;

    public AllAvailableReviewPromptInjectorFactory(DaggerNeighborAppComponent appComponent) {
        this.component = appComponent;
    }

    @Override
    public final AndroidInjector create(Object obj) {
        AllAvailableReviewPromptActivity allAvailableReviewPromptActivity = (AllAvailableReviewPromptActivity) obj;
        // Calling getClass on the cast value makes a null argument throw NullPointerException
        // here, before any injector exists.
        allAvailableReviewPromptActivity.getClass();
        return new AllAvailableReviewPromptMembersInjector(this.component);
    }
}
