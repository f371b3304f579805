/*
 * Lays out the body of the review prompt screen. It is a full-width column, indented by the
 * horizontal padding resource, that hosts ReviewsPage. ReviewsPage gets the activity's view model,
 * navigator, logger and tracker, plus a list scroll state.
 */
package app.reviewprompt

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import app.rental.ui.ReviewsPage
import com.gardarel.js.R
import com.gardarel.profile.reviews.AllAvailableReviewPromptActivity

class ReviewPromptBodyContent(
    private val activity: AllAvailableReviewPromptActivity,
) {
    // The scaffold padding is not applied; only the horizontal padding from resources is used.
    @Composable
    operator fun invoke(padding: PaddingValues) {
        // The dimension is read from resources during composition, so it follows
        // configuration-specific values.
        val horizontalPadding = dimensionResource(R.dimen.activity_horizontal_padding)
        val modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = horizontalPadding)
        Column(
            modifier = modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // rememberLazyListState is tied to this call site, not to this class instance. Because
            // of that, the scroll position survives recomposition even though
            // ReviewPromptRootContent creates a new ReviewPromptBodyContent each time.
            ReviewsPage(
                activity.viewModel,
                activity.navigator,
                activity.logger,
                activity.tracker,
                rememberLazyListState()
            )
        }
    }
}
