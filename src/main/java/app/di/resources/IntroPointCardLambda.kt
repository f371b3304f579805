/*
 * Renders one intro point from a drawable resource id and a string resource id, passing both
 * straight to the image item.
 */
package app.di.resources

import androidx.compose.runtime.Composable
import com.gardarel.listings.questionnaire.intro.IntroImageItem

class IntroPointCardLambda(private val iconRes: Int, private val textRes: Int) {
    @Composable
    operator fun invoke() {
        IntroImageItem(iconRes, textRes)
    }
}
