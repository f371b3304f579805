/*
 * Lays out the review-request dialog from a ScreenState. It shows a header row with a success icon
 * and the title, then the body text, then two full-width buttons, then an optional error line. The
 * composable keeps no state of its own: every text, flag and click handler comes from the state
 * passed in, so each new ScreenState from the view model recomposes it. Button loading, enabled
 * state and clicks are carried by ActionButtonData and drawn by drawButtonData.
 */
package reviewprompt

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.button.drawButtonData
import com.gardarel.js.R
import app.compose3.HorizontalSpacer
import app.compose3.VerticalSpacer
import app.compose3.toDp
import app.ui.theme.Typography
import theme.success
import theme.textError
import theme.textPrimary
import theme.textSecondary

@Composable
internal fun Content(
    state: ReviewRequestViewModel.ScreenState
) {
    // Children are centered horizontally; the full-width ones span the width inside the 24 dp
    // padding.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(24.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Row(modifier = Modifier.fillMaxWidth()) {
            Icon(
                painter = painterResource(id = R.drawable.ic_check_circle_fill_bold),
                contentDescription = null,
                tint = MaterialTheme.colorScheme.success,
                // The icon is as tall as one line of the title
                modifier = Modifier.size(Typography.titleLarge.lineHeight.toDp()),
            )

            // A 4 dp gap separates the icon from the title text.
            HorizontalSpacer(4.dp)

            Text(
                text = state.title,
                color = MaterialTheme.colorScheme.textPrimary,
                style = Typography.titleLarge,
            )
        }

        // There is no spacer before the body, so it sits directly under the title row.
        Text(
            text = state.body,
            modifier = Modifier.fillMaxWidth(),
            color = MaterialTheme.colorScheme.textSecondary,
            style = Typography.titleMedium,
        )

        VerticalSpacer(12.dp)

        // Submit comes first and cancel second, with 12 dp between them and 12 dp above them.
        state.submitButtonData.let {
            drawButtonData(it, Modifier.fillMaxWidth())
        }
        VerticalSpacer(12.dp)

        state.cancelButtonData.let {
            drawButtonData(it, Modifier.fillMaxWidth())
        }

        // When error is null nothing is added, so the column ends at the cancel button; otherwise
        // the message appears 8 dp below it, centered.
        state.error?.let { error ->
            VerticalSpacer(8.dp)
            Text(
                text = error,
                color = MaterialTheme.colorScheme.textError,
                textAlign = TextAlign.Center,
                style = Typography.bodyLarge,
            )
        }
    }
}
