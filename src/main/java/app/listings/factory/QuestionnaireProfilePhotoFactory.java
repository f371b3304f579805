package app.listings.factory;

import android.content.res.Resources;

import app.analytics.Logger2;
import app.review.UserPreferences;

import com.gardarel.listings.questionnaire.profilephoto.LQPPhotoViewModel;
import com.gardarel.repositories.network.user.UserRepository;

public final class QuestionnaireProfilePhotoFactory implements r20.d_2 {
    public final g60.a_2<Resources> resources;
    public final g60.a_2<UserRepository> userRepository;
    public final g60.a_2<Logger2> photoService;
    public final g60.a_2<UserPreferences> questionnaireService;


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
    public QuestionnaireProfilePhotoFactory(final r20.h_2 resources, final r20.h_2 userRepository, final r20.h_2 questionnaireService,
            final r20.h_2 photoService) {
        this.resources = resources;
        this.userRepository = userRepository;
        this.questionnaireService = questionnaireService;
        this.photoService = photoService;
    }
}
