package app.listing.pricing

import app.analytics.Logger2
import com.gardarel.listings.questionnaire.QuestionnaireStep

/**
 * The source may be null; launchMode is always required.
 */
class LaunchRequest(val source: Logger2?, val launchMode: QuestionnaireStep)
