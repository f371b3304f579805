/*
 * Builds the help section of a listing detail, which is a padded column with a divider and a
 * full-width action button between two 28dp gaps. BookingNumberButton takes its label from
 * listing_detail_need_help_booking_number and uses a filled phone icon in the action color. Each
 * click is forwarded to the item's onClick.
 */
package app.listings.preview

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Divider
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.gardarel.js.R
import com.gardarel.listings.preview.details.ListingDetailItem
import app.ui.theme.AppColorPalette
import app.ui.theme.Typography
import app.button.Buttons

@Composable
fun NeedHelpSection(item: ListingDetailItem.NeedHelp) {
    Column(
        modifier = Modifier.padding(horizontal = 24.dp),
    ) {
        Divider()
        Spacer(Modifier.height(28.dp))
        BookingNumberButton(item)
        Spacer(Modifier.height(28.dp))
    }
}

@Composable
fun BookingNumberButton(item: ListingDetailItem.NeedHelp) {
    // The label and icon are resolved during composition, so they follow the current
    // configuration, such as a locale change.
    val phoneLabel = stringResource(id = R.string.listing_detail_need_help_booking_number)
    val phoneIcon = painterResource(id = R.drawable.ic_phone_filled)
    Buttons.ActionButton(
        onClick = { item.onClick() },
        text = phoneLabel,
        modifier = Modifier.fillMaxWidth(),
        textStyle = Typography.bodyLarge,
        icon = phoneIcon,
        color = AppColorPalette.action(MaterialTheme.colors),
    )
}
