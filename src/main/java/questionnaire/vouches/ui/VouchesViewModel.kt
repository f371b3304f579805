/*
 * Builds on the questionnaire base view model for the vouch screen, adding a logger and the
 * one-shot events2 stream that VouchSkipClickListener writes after logging a skip.
 */
package questionnaire.vouches.ui

import android.content.res.Resources
import app.analytics.Logger
import com.gardarel.listings.questionnaire.LQScreen
import com.gardarel.listings.questionnaire.QuestionnaireViewModel
import livedata.SingleLiveEvent

class VouchesViewModel(
    resources: Resources,
    val logger: Logger,
) : QuestionnaireViewModel(LQScreen.VouchScreen) {

    val events2: SingleLiveEvent<Unit> = SingleLiveEvent<Unit>()
}
