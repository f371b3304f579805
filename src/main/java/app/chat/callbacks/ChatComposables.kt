/*
 * Supplies two composable lambdas that both draw the typing indicator: one bare in a Box, one
 * wrapped in ContentContainer so it takes the app theme.
 */
package app.chat.callbacks

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import app.ui.theme.ContentContainer
import app.ui.theme.TypingIndicator

class ChatComposables {
    companion object {
        // Typing indicator inside a box
        val bodyComposable: @Composable () -> Unit = {
            Box {
                TypingIndicator()
            }
        }

        // bodyComposable inside the app theme
        val innerComposable: @Composable () -> Unit = {
            ContentContainer {
                // Reuses the body lambda, so both values always render the same indicator.
                bodyComposable()
            }
        }
    }
}
