/*
 * Renders a rounded dialog card whose body is four string resources joined into one paragraph,
 * with the second and fourth pieces in the primary color. Below the text sits a full-width button
 * that calls onDismiss.
 */
package app.banner

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.res.stringResource
import com.gardarel.js.R
import app.ui.components.AppButton
import app.ui.theme.Typography

@Composable
fun showMissingBrowserDialog(
    onDismiss: () -> Unit,
) {
    // Clip comes before background so the surface color is cut to the rounded corners, and padding
    // comes last so it insets the content rather than the background.
    val modifier = Modifier
        .clip(RoundedCornerShape(12.dp))
        .background(MaterialTheme.colorScheme.surface)
        .padding(24.dp)

    val colors = MaterialTheme.colorScheme
    val bodyBold = Typography.titleSmall.copy(
        color = colors.onSurface,
    )

    val bodyRegularCode = Typography.bodyLarge.copy(
        color = colors.primary,
    )
    // The text reads parts[0] through parts[3], so this list needs at least four entries.
    val parts = listOf(R.string.missing_browser_body_pt1, R.string.missing_browser_body_pt2,
        R.string.missing_browser_body_pt3, R.string.missing_browser_body_pt4).map { stringResource(it) }

    Column(
        modifier = modifier
    ) {
        Text(
            text = buildAnnotatedString {
                // A paragraph style and a span style are pushed for the whole text, so each needs
                // its own pop at the end.
                pushStyle(bodyBold.toParagraphStyle())
                pushStyle(bodyBold.toSpanStyle())
                append(parts[0])
                // withStyle pops its own style, so only this run takes the primary color before
                // bodyBold applies again.
                withStyle(style = bodyRegularCode.toSpanStyle()) {
                    append(parts[1])
                }
                append(parts[2])
                withStyle(style = bodyRegularCode.toSpanStyle()) {
                    append(parts[3])
                }
                pop()
                pop()
            }
        )
        Spacer(modifier = Modifier.height(16.dp))
        AppButton(
            onClick = { onDismiss() },
            text = stringResource(R.string.okay),
            modifier = Modifier.fillMaxWidth(),
        )
    }
}
