/*
 * Renders one row for the saved payment card, choosing its content from the PaymentMethodState
 * variant. A card shows its brand image, the text from the ending_in_xxxx string filled with the
 * last four digits, and an on-file note. The empty state shows one message. The loading state
 * shows a small spinner before its message. An error shows its message as a button that runs the
 * state's retry action. All plain text shares one small body style and secondary colour.
 */
package app.payment.card

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import components.IconTextButton
import app.compose3.HorizontalSpacer
import app.compose3.toDp
import app.ui.theme.AppTypography
import app.ui.theme.toColor as secondaryTextColor
import com.gardarel.js.R

@Composable
fun PaymentMethodContent(
    state: PaymentMethodState,
    modifier: Modifier = Modifier
) {
    // The caller's modifier is applied to the Row, and its children are centred vertically so the
    // 16.dp image or spinner lines up with the text beside it.
    Row(
        modifier = modifier,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // PaymentMethodState is sealed, so these four branches cover every variant; Empty and
        // Loading are objects, so they are matched by equality rather than with is.
        when (state) {
            is PaymentMethodState.CardInfoItem -> {
                Image(
                    painter = painterResource(id = state.imageRes),
                    contentDescription = null,
                    modifier = Modifier.height(16.dp),
                )
                HorizontalSpacer(8.dp)

                Text(
                    text = stringResource(
                        R.string.ending_in_xxxx,
                        state.last4
                    ),
                    color = MaterialTheme.colorScheme.secondaryTextColor(),
                    style = AppTypography.bodySmall,
                )

                // This gap is given as 4.sp converted through toDp, unlike the fixed 8.dp spacers
                // around it.
                HorizontalSpacer(4.sp.toDp())
                Text(
                    text = stringResource(R.string.in_bracket_currently_on_file),
                    color = MaterialTheme.colorScheme.secondaryTextColor(),
                    style = AppTypography.bodySmall,
                )
            }

            PaymentMethodState.Empty -> {
                Text(
                    text = stringResource(R.string.no_payment_method_on_file),
                    color = MaterialTheme.colorScheme.secondaryTextColor(),
                    style = AppTypography.bodySmall
                )
            }

            is PaymentMethodState.Error -> {
                IconTextButton(
                    onClick = state.retryAction,
                    text = state.message,
                    style = AppTypography.bodySmall,
                    icon = painterResource(R.drawable.ic_refresh)
                )
            }

            PaymentMethodState.Loading -> {
                CircularProgressIndicator(
                    modifier = Modifier.size(16.dp)
                )
                HorizontalSpacer(8.dp)
                Text(
                    text = stringResource(R.string.loading_payment_card),
                    color = MaterialTheme.colorScheme.secondaryTextColor(),
                    style = AppTypography.bodySmall
                )
            }
        }
    }
}
