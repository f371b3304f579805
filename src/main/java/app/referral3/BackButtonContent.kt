/*
 * Turns a back callback into a composable that draws the shared back icon in an IconButton and
 * calls the callback on click.
 */
package app.referral3

import androidx.compose.material.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

class BackButtonContent(
    private val onBackPressed: () -> Unit
) {

    @Composable
    operator fun invoke() {

        // Keying remember on onBackPressed keeps one wrapper until a different callback is passed.
        val action = remember(onBackPressed) { BackPressedAction(onBackPressed) }

        IconButton(onClick = { action.action() }, content = ReferralAppBars.backIconSlot)

    }

}
