/*
 * Holds one suggestion string and, when invoked inside a row, shows that string as plain Text.
 */
package app.address.form

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable

class SuggestionMenuItemContent(
    private val text: String
) {
    @Composable
    operator fun invoke(scope: RowScope) {
        Text(text = text)
    }
}
