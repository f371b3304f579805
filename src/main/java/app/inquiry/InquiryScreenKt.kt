/*
 * Shows the inquiry screen for the current UI state inside a full-size column on the theme
 * background. The column holds an error view with retry, a loading view, or a title text on
 * success.
 */
package app.inquiry

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.button.RatingContainer
import app.button.ErrorMessages.ErrorRetryView
import app.inquiry.ListingDetailViewModel.UiState
import app.ui.theme.AppColorPalette
import app.ui.theme.Typography

@Composable
fun InquiryScreen(state: UiState?) {
    Column(
        modifier = Modifier.Companion.fillMaxSize().background(color = MaterialTheme.colors.background)
    ) {
        when (state) {
            is UiState.Error -> {
                // The message and retry action both come from the error state, so this screen
                // holds no retry logic.
                ErrorRetryView(state.errorMessage, state.retryClickAction)
            }

            // Loading is matched by equality rather than by type, so it is a single object.
            UiState.Loading -> {
                RatingContainer()
            }

            is UiState.Success -> {
                Text(
                    text = "This is Inquiry Initial Screen",
                    color = AppColorPalette.textPrimary(MaterialTheme.colors),
                    style = Typography.titleLarge,
                )
            }

            // A null state draws nothing, which leaves only the empty background column.
            null -> {

            }
        }
    }
}
