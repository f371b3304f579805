/*
 * Handles a tapped suggestion: records the press event, then writes its longer side as length and
 * shorter side as width, matching how the rows compare sizes.
 */
package app.listing.size

import app.analytics.events.PressEvent
import com.gardarel.listings.questionnaire.size.LQSizeViewModel

class SizeOptionSelectedLambda(
    val viewModel: LQSizeViewModel,
) : (SizeSuggestion) -> Unit {

    override operator fun invoke(suggestion: SizeSuggestion) {
        viewModel.tracker.trackEventWithOptions(PressEvent.TypicalSizeOption, false)
        viewModel.onLengthChanged(suggestion.maxSide)
        viewModel.onWidthChanged(suggestion.minSide)
    }
}
