/*
 * Wraps the listing space intro composable in an invokable object and adds no layout of its own.
 */
package app.di.resources

import androidx.compose.runtime.Composable
import com.gardarel.listings.questionnaire.intro.ListingSpaceIntro

class IntroHeaderLambda {
    @Composable
    operator fun invoke() {
        ListingSpaceIntro()
    }
}
