/*
 * Wraps the intro heading composable in an invokable object and adds no layout of its own.
 */
package app.di.resources

import androidx.compose.runtime.Composable
import com.gardarel.listings.questionnaire.intro.IntroHeading

class IntroFooterLambda {
    @Composable
    operator fun invoke() {
        IntroHeading()
    }
}
