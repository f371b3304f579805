/*
 * Builds the reservation info screen as a Scaffold. Its top bar holds only a close button wired to
 * onClose. Its body is a padded, full-size column whose content showState draws from the view
 * model's observed state, and it recomposes each time the state LiveData emits.
 */
package app.format

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import app.review.Loading
import com.gardarel.js.R

@Composable
fun ReservationInfoScreen(
    viewModel: ReservationInfoViewModel,
    onClose: () -> Unit,
) {
    Scaffold(
        topBar = { CongratsTopBar(onClose) },
        backgroundColor = MaterialTheme.colors.surface
    ) { padding ->
        val value by viewModel.state.observeAsState(Loading())
        val horizontalPadding = dimensionResource(R.dimen.activity_horizontal_padding)
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(horizontal = horizontalPadding)
        ) {
            // The Scaffold's inner padding is not applied to the column here. It is handed to
            // showState along with the current value.
            showState(value, padding)
        }
    }
}

@Composable
internal fun CongratsTopBar(onClose: () -> Unit) {
    // The title is left empty; the close button ends the flow through onClose.
    TopAppBar(
        title = CongratsComposables.EmptyContent,
        navigationIcon = {
            IconButton(
                onClick = onClose,
                content = CongratsComposables.NavigationIconContent
            )
        },
        backgroundColor = MaterialTheme.colors.background
    )
}
