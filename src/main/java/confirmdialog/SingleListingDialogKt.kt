/*
 * Renders a read-only sheet about editing one listing, with a header that can close it, a body
 * paragraph, and a note whose leading label is styled apart from the rest. The only action it
 * offers is dismiss.
 */
package confirmdialog

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import app.button.SheetHeader
import app.compose3.VerticalSpacer
import app.ui.theme.AppTypography
import theme.textSecondary
import com.gardarel.js.R

@Composable
fun singleListingDialog(dismiss: () -> Unit) {
    Column(modifier = Modifier.padding(24.dp)) {
        SheetHeader(
            titleText = stringResource(R.string.editing_a_single_listing),
            close = { dismiss() }
        )
        VerticalSpacer(8.dp)
        Text(
            text = stringResource(R.string.edit_listing_info_body),
            style = AppTypography.bodyLarge,
            color = MaterialTheme.colorScheme.textSecondary,
        )
        VerticalSpacer(16.dp)
        // Body style for the whole note, with the "note" label emphasized
        val note = buildAnnotatedString {
            // The paragraph style is pushed first and popped last, so it covers the whole note.
            // Each pop closes the most recent push, so the order of pops must mirror the pushes.
            pushStyle(AppTypography.bodyLarge.toParagraphStyle())
            pushStyle(AppTypography.bodyLarge.toSpanStyle())
            // withStyle pushes and pops the titleSmall span by itself, so only the label gets it.
            withStyle(AppTypography.titleSmall.toSpanStyle()) {
                append(stringResource(R.string.note_colon))
            }
            append(stringResource(R.string.edit_listing_info_note))
            pop()
            pop()
        }
        // Where the spans inside note set an attribute, they win over this titleMedium style.
        Text(
            text = note,
            style = AppTypography.titleMedium,
            color = MaterialTheme.colorScheme.textSecondary,
        )
    }
}
