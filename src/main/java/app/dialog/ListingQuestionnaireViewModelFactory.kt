package app.dialog

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.gardarel.listings.questionnaire.ListingQuestionnaireActivity
import com.gardarel.listings.questionnaire.ListingQuestionnaireViewModel

class ListingQuestionnaireViewModelFactory(private val activity: ListingQuestionnaireActivity) : ViewModelProvider.Factory {
    /**
     * Always builds ListingQuestionnaireViewModel whatever class is asked for, so the unchecked
     * cast only holds for that type. The activity fields must already be set when this runs. A
     * missing editScreenName extra becomes "unspecifiedScreen".
     */
    override fun <T : ViewModel> create(aClass: Class<T>): T {
        return ListingQuestionnaireViewModel(
            activity.resources,
            activity.listingRepository,
            activity.userRepository,
            activity.reservationRepository,
            activity.launchMode,
            activity.intent.getStringExtra("editScreenName") ?: "unspecifiedScreen",
            activity.logger,
            activity.remoteConfigRepository,
            activity.verificationLauncher,
            activity.navigator,
            activity.screenRouter
        ) as T
    }
}
