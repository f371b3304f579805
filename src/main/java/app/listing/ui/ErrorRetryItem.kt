/*
 * Lazy-list item for an address whose next reservation page failed to load: a button with the
 * retry text and refresh icon. A click passes the row's addressKey to onRetryClicked, and
 * buildRows wires that callback to loadNextPage.
 */
package app.listing.ui

import androidx.compose.foundation.layout.g_2
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import app.button.UiForms9
import com.gardarel.js.R
import lazylist.LazyItemScope

internal class ErrorRetryItem(
    private val state: ReservationListRow.VariationErrorRow
) {
    @Composable
    fun LazyItemScope.invoke() {
        UiForms9(
            onClick = { state.onRetryClicked(state.addressKey) },
            text = stringResource(R.string.retry),
            modifier = g_2.g(Modifier),
            content = painterResource(
                R.drawable.ic_refresh
            )
        )
    }
}
