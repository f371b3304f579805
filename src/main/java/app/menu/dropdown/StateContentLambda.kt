/*
 * Renders one screen item as a lazy-list row by matching its type to the composable that draws it.
 * Items carrying data are passed through whole, the year selector sits in a full-width row aligned
 * to start and top, and a retry item shows an error banner wired to its retry callback. Types with
 * no branch render nothing.
 */
package app.menu.dropdown

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.gardarel.js.R
import app.button.ErrorMessages.ErrorBanner
import app.menu.dropdown.EarningsViewModel.ScreenItem

internal class StateContentLambda(
    private val state: ScreenItem,
) {

    /**
     * The lambda closes over the constructor's item, so each item shown needs its own instance.
     */
    val content: @Composable LazyItemScope.() -> Unit = {
        when (state) {
            is ScreenItem.ComebackLaterBlockItem -> ComeBackNotice(state)
            ScreenItem.UserResponsibilityItem -> ResponsibilityNotice()
            // While loading, two placeholder explanation blocks fill the row.
            ScreenItem.LoadingItem -> repeat(2) { ExplanationBlock() }
            ScreenItem.WhereIsMy1099KFor2023Item -> Where1099kSection()
            ScreenItem.FAQsItem -> FaqSection()
            is ScreenItem.GrossEarningsCard -> GrossEarningsItem(state)
            is ScreenItem.YearDropDownItem -> Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top,
            ) { YearSelector(state) }

            is ScreenItem.PrimaryButtonItem -> DocumentItem(state)
            is ScreenItem.NeighborFeesCard -> PlatformFeesItem(state)
            is ScreenItem.RetryItem -> ErrorBanner(
                message = stringResource(R.string.something_went_wrong),
                onRetry = state.onRetryClicked,
            )
            else -> Unit
        }
    }
}
