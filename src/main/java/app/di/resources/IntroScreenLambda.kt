/*
 * Draws the full-screen intro surface, passing the primary action and back callbacks through
 * unchanged and in that order.
 */
package app.di.resources

import androidx.compose.runtime.Composable
import com.gardarel.listings.questionnaire.intro.FullScreenSurface

class IntroScreenLambda(private val onPrimaryAction: Function0<Unit>, private val onBack: Function0<Unit>) {
    @Composable
    operator fun invoke() {
        FullScreenSurface(onPrimaryAction, onBack)
    }
}
