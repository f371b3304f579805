/*
 * Renders a full-width retry button with a refresh icon as the content of a lazy list item for a
 * variation error row.
 */
package app.listing

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.button.TextButton
import app.graphics.ResourcePainters
import app.strings.ResourceStrings
import com.gardarel.js.R

private class ErrorRowContentLambda(
    private val row: AddressRow.VariationErrorRow,
) : @Composable LazyItemScope.() -> Unit {
    @Composable
    override fun invoke(scope: LazyItemScope) =
        TextButton(
            onClick = { row.onRetryClicked(row.addressKey) },
            text = ResourceStrings.getString(R.string.retry),
            modifier = Modifier.fillMaxWidth(),
            icon = ResourcePainters.getPainter(R.drawable.ic_refresh),
        )
}
