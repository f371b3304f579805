/*
 * Renders the summary section of a listing detail. It draws a divider, then an inquiry line where
 * the R.string.inquiry label is in the accent color and is followed by the inquiry id. Below that
 * is a row that pairs the avatar with storing and estimated-duration lines. Every color is read
 * from AppColorPalette using the current MaterialTheme colors, so the section follows the active
 * theme.
 */
package app.listings.preview

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Divider
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.gardarel.js.R
import com.gardarel.listings.preview.details.ListingDetailItem
import app.ui.theme.AppColorPalette
import app.ui.theme.Typography
import app.button.ProfileAvatars
import app.compose.layout.RowSpacerComposable
import app.compose.layout.SpacerComposable

@Composable
fun ListingDetailsSection(item: ListingDetailItem.Summary) {
    Column(
            modifier = Modifier.padding(horizontal = 24.dp),
    ) {
        Divider()
        // Together with the next spacer this leaves 36dp between the divider and the inquiry line.
        Spacer(Modifier.height(28.dp))
        Spacer(Modifier.height(8.dp))
        // This style is the default paragraph and span style of the annotated text, so everything
        // outside the accented label is bodyLarge in the primary color.
        val baseStyle = Typography.bodyLarge.copy(color = AppColorPalette.primary(MaterialTheme.colors))
        Text(
                text = buildAnnotatedString {
                    // The base paragraph and span styles stay open for the whole text
                    pushStyle(baseStyle.toParagraphStyle())
                    pushStyle(baseStyle.toSpanStyle())
                    // withStyle pops its own span after the block, so only the label gets the
                    // accent color and the space and id return to the primary span.
                    withStyle(
                            Typography.bodyLarge
                                    .copy(color = AppColorPalette.accent(MaterialTheme.colors))
                                    .toSpanStyle()
                    ) { append(stringResource(R.string.inquiry)) }
                    append(" ")
                    append(item.inquiryId)
                    // The two pops close the span style and then the paragraph style, in reverse
                    // order of the pushes; a pop on an empty style stack throws.
                    pop()
                    pop()
                },
                style = Typography.bodyLarge,
                color = AppColorPalette.primary(MaterialTheme.colors),
        )
        SpacerComposable(16.dp)
        Row {
            ProfileAvatars.ProfileAvatar(item.avatar, Modifier.size(48.dp))
            RowSpacerComposable(16.dp)
            // A weight of 1 takes the width left after the 48dp avatar and the 16dp gap, and the
            // 48dp minimum height with centered arrangement lines the text up with the avatar's
            // middle.
            Column(
                    modifier = Modifier.weight(1f).heightIn(min = 48.dp),
                    verticalArrangement = Arrangement.Center,
            ) {
                // A null storingLabel or estimatedDuration is formatted as an empty string, so the
                // literal word null never appears after the dash.
                Text(
                        text = stringResource(R.string.storing_dash_X, item.storingLabel ?: ""),
                        color = AppColorPalette.secondary(MaterialTheme.colors),
                        style = Typography.titleSmall,
                )
                Text(
                        text = stringResource(R.string.est_duration_dash_X, item.estimatedDuration ?: ""),
                        color = AppColorPalette.secondary(MaterialTheme.colors),
                        style = Typography.titleSmall,
                )
            }
        }
        Spacer(Modifier.height(32.dp))
    }
}
