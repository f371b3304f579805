package app.listings.factory;

import android.content.res.Resources;

import app.analytics.Logger;
import app.review.UserPreferences;

import com.gardarel.listings.questionnaire.profilephoto.LQPPhotoViewModel;
import com.gardarel.repositories.network.user.UserRepository;

public final class QuestionnaireProfilePhotoFactory implements dagger.internal.Provider<Object> {
    public final javax.inject.Provider<Resources> resources;
    public final javax.inject.Provider<UserRepository> userRepository;
    public final javax.inject.Provider<Logger> photoService;
    public final javax.inject.Provider<UserPreferences> questionnaireService;


    @Override
    public final Object get() {
        // Builds a new view model on every call. The argument order here differs from the
        // constructor's, and it must follow LQPPhotoViewModel's parameter order.
        return (Object) new LQPPhotoViewModel(
                this.resources.get(),
                this.userRepository.get(),
                this.questionnaireService.get(),
                this.photoService.get());
    }

    /**
     * Only stores the four providers. Nothing is resolved until get() runs.
     */
    public QuestionnaireProfilePhotoFactory(final javax.inject.Provider<Resources> resources, final javax.inject.Provider<UserRepository> userRepository, final javax.inject.Provider<UserPreferences> questionnaireService,
            final javax.inject.Provider<Logger> photoService) {
        this.resources = resources;
        this.userRepository = userRepository;
        this.questionnaireService = questionnaireService;
        this.photoService = photoService;
    }
}
