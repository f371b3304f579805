/*
 * A questionnaire view model fixed to the intro screen. It exposes the logger as a public property
 * and accepts the resources and remote config arguments without storing them.
 */
package app.di.resources

import android.content.res.Resources
import com.gardarel.listings.questionnaire.LQScreen
import com.gardarel.listings.questionnaire.QuestionnaireViewModel
import app.analytics.Logger
import app.remoteconfig.RemoteConfigRepository

class IntroScreenProvider(resources: Resources, logger: Logger, remoteConfigRepository: RemoteConfigRepository) :
    QuestionnaireViewModel(LQScreen.IntroScreen) {
    val logger: Logger = logger
}
