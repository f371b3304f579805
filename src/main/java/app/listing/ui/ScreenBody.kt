/*
 * Renders a reservations subtab from its ScreenState. ScreenBody switches on the state type, and
 * for a loaded list it hands each row to ReservationListItem, which switches on the row type. The
 * caller owns listState, so the scroll position is kept outside this composable.
 */
package app.listing.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.button.ErrorMessages.ErrorRetryView
import com.gardarel.js.R

/**
 * One reservations subtab: its rows by address once loaded, the empty message, the error with a
 * retry, or a progress indicator. Each state logs its screen view once shown.
 */
@Composable
fun ScreenBody(state: ScreenState, listState: LazyListState) {
    // The effect is keyed on the subtab and the state class. New data of the same state type does
    // not log again, but moving from loading to loaded logs each state once.
    LaunchedEffect(state.subtab, state::class) { state.logScreenView() }
    when (state) {
        is ScreenState.LoadingScreenState -> Box(Modifier.fillMaxSize()) {
            CircularProgressIndicator(Modifier.align(Alignment.Center))
        }
        is ScreenState.ErrorScreenState -> ErrorRetryView(state.errorMessage, state.onRetryClicked)
        is ScreenState.EmptyScreenState -> Column(
            Modifier.fillMaxSize().padding(32.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.Center,
        ) {
            Image(painterResource(state.icon), contentDescription = null)
            Text(state.title, Modifier.padding(vertical = 16.dp), style = MaterialTheme.typography.titleMedium)
            // The empty state's button runs the action that the state itself supplies.
            Button(onClick = state.actionButtonData.onClick) { Text(state.actionButtonData.text) }
        }
        is ScreenState.LoadedScreenState -> LazyColumn(Modifier.fillMaxSize(), state = listState) {
            // Rows have no key, so the list tracks items by position.
            items(state.screenItems) { row -> ReservationListItem(row) }
        }
    }
}

/**
 * Draws one row by its type. Address headers toggle their expansion and reservation rows show
 * their details with optional buttons. Error rows retry their address, and any other row type
 * shows a spinner. A reservation row whose onClicked is null still responds to a tap but does
 * nothing.
 */
@Composable
private fun ReservationListItem(row: ReservationListRow) {
    when (row) {
        is ReservationListRow.AddressHeaderRow -> Row(
            Modifier.fillMaxWidth().clickable(onClick = row.onExpansionToggled).padding(horizontal = 20.dp, vertical = 16.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // weight(1f) gives the title the remaining width, which keeps the count at the row's
            // end. Long titles stop at two lines.
            Text(row.title, Modifier.weight(1f), style = MaterialTheme.typography.titleMedium, maxLines = 2)
            Text("${row.reservationsCount}")
        }
        is ReservationListRow.ReservationRow -> Column(
            Modifier.fillMaxWidth().clickable(enabled = !row.isDisabled) { row.onClicked?.invoke() }
                .padding(horizontal = 20.dp, vertical = 12.dp),
        ) {
            Text(row.listingTitle, style = MaterialTheme.typography.titleSmall)
            row.renterPublicName?.let { Text(it) }
            // Null dates are dropped, so a single date shows without a dash, and no dates gives
            // empty text.
            Text(listOfNotNull(row.startDate, row.endDate).joinToString(" - "))
            // An empty price string leaves out the price line.
            if (row.monthlyPrice.isNotEmpty()) Text(row.monthlyPrice)
            // The button row appears only when at least one button exists, so rows without actions
            // get no extra top padding.
            if (row.primaryButtonData != null || row.secondaryButtonData != null) {
                Row(Modifier.padding(top = 8.dp), horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                    // The secondary button is added first, so the outlined button comes before the
                    // filled primary one.
                    row.secondaryButtonData?.let { OutlinedButton(onClick = it.onClick) { Text(it.text) } }
                    row.primaryButtonData?.let { Button(onClick = it.onClick) { Text(it.text) } }
                }
            }
        }
        is ReservationListRow.VariationErrorRow -> Text(
            stringResource(R.string.retry), Modifier.fillMaxWidth().clickable { row.onRetryClicked(row.addressKey) }.padding(16.dp),
        )
        else -> Box(Modifier.fillMaxWidth().padding(16.dp)) {
            // Every other row type shows as a centred spinner in a padded full-width box.
            CircularProgressIndicator(Modifier.align(Alignment.Center))
        }
    }
}
