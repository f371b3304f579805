/*
 * Holds a nullable Logger alongside a QuestionnaireStep, with no validation of either value.
 */
package app.listing.pricing

import app.analytics.Logger
import com.gardarel.listings.questionnaire.QuestionnaireStep

class LaunchRequest(val source: Logger?, val launchMode: QuestionnaireStep)
