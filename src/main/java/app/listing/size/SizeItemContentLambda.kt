/*
 * Renders the suggestion option at a lazy-list index as a themed button whose label and enabled
 * state come from the option, so options matching the entered size show disabled.
 */
package app.listing.size

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import app.button.Button
import app.ui.theme.Typography
import app.ui.theme.optionColor
import com.gardarel.listings.questionnaire.size.SizeOptionClickListener
import com.gardarel.listings.questionnaire.size.SizeScreenState

class SizeItemContentLambda(
    val items: List<SizeScreenState.SizeSuggestionOption>,
) {
    /**
     * Composes the size suggestion option at the given index.
     * */
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        // The index must lie within items, since it indexes the list directly.
        val suggestionOption = items[index]
        Button(
            onClick = SizeOptionClickListener(suggestionOption),
            text = suggestionOption.text,
            textStyle = Typography.bodyLarge,
            enabled = suggestionOption.enabled,
            color = MaterialTheme.colorScheme.optionColor,
        )
    }
}
