/*
 * Lays out the scrollable intro body with a next button pinned to the bottom. The body takes the
 * scaffold's padding so its content stays clear of the top bar.
 */
package app.di.resources

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import com.gardarel.listings.questionnaire.intro.IntroHeading
import com.gardarel.listings.questionnaire.intro.ListingSpaceIntro
import com.gardarel.listings.questionnaire.intro.NextButton

class BottomContentLambda(private val onBack: Function0<Unit>) {
    @Composable
    operator fun invoke(paddingValues: PaddingValues) {
        // The Box draws its children on top of each other, so the pinned button overlaps the
        // scrolling column instead of following it.
        Box(modifier = Modifier.fillMaxWidth()) {
            Column(
                modifier = Modifier.verticalScroll(rememberScrollState()).padding(paddingValues),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                ListingSpaceIntro()
                IntroHeading()
                // Invisible copy of the button reserves room so the pinned button does not cover the content
                NextButton(Modifier.alpha(0f))
            }
            // Only this visible button is given the callback; the invisible copy above gets none.
            NextButton(Modifier.align(Alignment.BottomCenter), onBack)
        }
    }
}
