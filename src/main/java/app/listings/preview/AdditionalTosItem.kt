/*
 * Renders the row for a ListingDetailItem.AdditionalTos entry as a rounded, bordered card with an
 * info icon, a sentence naming item.tosName, and a link-style button that calls item.onViewClick,
 * followed by fixed space below. The outer Column adds 24dp side margins, and the inner Column
 * stacks the text above the button beside the icon. All colors come from AppColorPalette, resolved
 * against the current MaterialTheme color scheme.
 */
package app.listings.preview

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.gardarel.js.R
import com.gardarel.listings.preview.details.ListingDetailItem

@Composable
fun AdditionalTosItem(
    item: ListingDetailItem.AdditionalTos,
) {
    Column(
        Modifier.padding(horizontal = 24.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Clip and border come before padding, so the 12dp rounded outline surrounds the padded
        // content; only the top gets vertical padding inside the card.
        Row(
            Modifier
                .fillMaxWidth()
                .clip(RoundedCornerShape(12.dp))
                .border(1.dp, AppColorPalette.borderColor(MaterialTheme.colorScheme), RoundedCornerShape(12.dp))
                .padding(horizontal = 16.dp)
                .padding(top = 16.dp)
        ) {
            // With a null contentDescription, accessibility services treat the icon as decorative
            // and skip it.
            Icon(
                painterResource(R.drawable.ic_info_circle),
                contentDescription = null,
                Modifier.size(24.dp),
                tint = AppColorPalette.iconTint(MaterialTheme.colorScheme)
            )
            Column {
                // The string resource is formatted with item.tosName as its argument, and the 8dp
                // start padding separates the text from the icon.
                Text(
                    text = stringResource(R.string.additional_tos_text_on_listing_detail, item.tosName),
                    modifier = Modifier.padding(start = 8.dp, end = 0.dp, top = 0.dp, bottom = 0.dp),
                    style = Typography.bodyLarge,
                    color = AppColorPalette.textColor(MaterialTheme.colorScheme)
                )
                // The -4dp x offset draws the button 4dp left of the Column's start edge without
                // changing the space it takes in layout.
                LinkTextButton(
                    item.onViewClick,
                    stringResource(R.string.view),
                    Modifier.offset(x = -4.dp),
                    Typography.labelLarge
                )
            }
        }

        // Leaves 28dp between this card and whatever follows it.
        Spacer(Modifier.height(28.dp))
    }
}
