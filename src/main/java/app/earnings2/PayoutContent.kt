/*
 * Renders the first monthly payout line: a label, then a row with the payout status and a
 * question-mark info icon. The status comes from state.firstPayout. Loading shows muted italic
 * text, and an error shows a muted tappable retry label wired to RetryAction. On success the
 * payout string itself is shown. Any other value leaves the slot empty, while the spacer and icon
 * are still drawn. The icon is sized from 18.sp through spToDp, and taps on it go to
 * PayoutInfoAction.
 */
package app.earnings2

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.unit.sp
import com.gardarel.js.R
import app.ui.theme.AppColorPalette
import app.ui.theme.mutedColor
import app.ui.theme.textColor
import app.ui.theme.Typography
import app.compose3.HorizontalSpacer
import app.compose3.spToDp
import app.review.ErrorResource
import app.review.Loading
import app.review.Success

@Composable
internal fun PayoutContent(state: PayoutViewModel.ScreenState) {
    // Emitted outside the Row, so its position relative to the row depends on the caller's layout.
    Text(
        text = stringResource(R.string.first_monthly_payout_colon_space),
        style = Typography.bodyLarge,
        color = AppColorPalette.textColor(MaterialTheme.colors)
    )
    Row(
        verticalAlignment = Alignment.CenterVertically
    ) {
        when (val firstPayout = state.firstPayout) {
            is Loading -> Text(
                text = stringResource(R.string.loading_dot_dot_dot),
                style = Typography.bodyLarge.copy(fontStyle = FontStyle.Italic),
                color = AppColorPalette.mutedColor(MaterialTheme.colors)
            )

            is ErrorResource -> Text(
                text = stringResource(R.string.retry),
                modifier = Modifier.clickable(
                    onClick = RetryAction(state)
                ),
                style = Typography.labelLarge,
                color = AppColorPalette.mutedColor(MaterialTheme.colors)
            )

            is Success -> Text(
                text = firstPayout.data,
                style = Typography.labelLarge,
                color = AppColorPalette.textColor(MaterialTheme.colors)
            )

            else -> {
                // don't show anything
            }
        }
        // Always drawn, so the icon keeps its gap even when the status slot is empty.
        HorizontalSpacer(8)
        Icon(
            painter = painterResource(id = R.drawable.ic_question_mark_circle),
            contentDescription = stringResource(
                id = R.string.payout_info_button
            ),
            modifier = Modifier
                .size(spToDp(18.sp))
                .clickable(
                    onClick = PayoutInfoAction(state)
                ),
            tint = AppColorPalette.textColor(MaterialTheme.colors)
        )
    }
}
