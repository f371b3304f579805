/*
 * Assigns five fields of an ElsaVex activity, one provider per field and in written order, so a
 * provider that throws leaves the fields after it unset.
 */
package app.di;

import dagger.android.AndroidInjector;
import di.DaggerNeighborAppComponent;

import com.gardarel.profile.elsavex.ElsaVexActivity;


public final class ElsaVexMembersInjector implements AndroidInjector {
    public final DaggerNeighborAppComponent component;

    public ElsaVexMembersInjector(DaggerNeighborAppComponent appComponent) {
        this.component = appComponent;
    }

    @Override
    public void inject(Object obj) {
        // The cast throws ClassCastException for any other type, before any field is set.
        ElsaVexActivity elsaVexActivity = (ElsaVexActivity) obj;
        elsaVexActivity.feedbackRepository = this.component.feedbackRepository.get();
        elsaVexActivity.appConfig = this.component.appConfig.get();
        elsaVexActivity.sessionManager = this.component.sessionManager.get();
        elsaVexActivity.appCoordinator = this.component.appCoordinator.get();
        elsaVexActivity.urlHelper = this.component.urlBuilder.get();
    }
}
