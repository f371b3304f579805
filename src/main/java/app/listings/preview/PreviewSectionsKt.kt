/*
 * Renders the highlights block of a listing preview: a divider, then up to five optional rows
 * picked by boolean flags on a ListingDetailsItem, then a trailing spacer. Every row composable
 * has the same shape: a 16 dp spacer above a full-width Row with a 28 dp leading graphic, a 12 dp
 * gap, and a Column that stacks a title over a subtitle. The row composables take no parameters.
 * Their text and graphics come from fixed resources, and their colours come from AppColorPalette
 * applied to the current MaterialTheme colours. showHighlights is the only caller shown, and it
 * applies the 24 dp horizontal inset that the rows do not set themselves.
 */
package app.listings.preview

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.ui.components.HorizontalSpacer
import app.ui.theme.AppColorPalette
import app.ui.theme.AppTypography
import com.gardarel.js.R
import com.gardarel.listings.preview.details.ListingDetailItem.ListingDetailsItem

/**
 * Emits two sibling nodes, a Spacer and a Row, with no wrapping container, so they stack
 * vertically only because showHighlights calls it inside a Column.
 */
@Composable
fun showDiscountSection() {
    // The spacer sits before the Row rather than after it, so each row is 16 dp below whatever
    // precedes it, including the first row below the divider.
    Spacer(modifier = Modifier.height(16.dp))
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        // A null contentDescription marks the icon as decorative for accessibility, leaving the
        // two text lines to carry the meaning.
        Icon(
            modifier = Modifier.size(28.dp),
            painter = painterResource(R.drawable.ic_dollar_sign_square_filled),
            contentDescription = null,
            tint = AppColorPalette.discountIconTint(MaterialTheme.colors),
        )
        // The 12 dp gap plus the Column's 4 dp start padding place the text 16 dp to the right of
        // the 28 dp icon.
        HorizontalSpacer(12.dp)
        Column(
            modifier = Modifier.padding(start = 4.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // Title line, using the primary text colour and titleSmall style, followed by the
            // subtitle in the secondary colour and bodyLarge style.
            Text(
                text = stringResource(R.string._50_percent_off_your_first_month),
                color = AppColorPalette.textPrimary(MaterialTheme.colors),
                style = AppTypography.titleSmall,
            )
            Text(
                text = stringResource(R.string.if_you_stay_for_2_months_or_more),
                color = AppColorPalette.textSecondary(MaterialTheme.colors),
                style = AppTypography.bodyLarge,
            )
        }
    }
}

/**
 * Uses the same icon and discountIconTint as showDiscountSection, so the two rows differ only in
 * their string resources.
 */
@Composable
fun showStorageSavings() {
    Spacer(modifier = Modifier.height(16.dp))
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        Icon(
            modifier = Modifier.size(28.dp),
            painter = painterResource(R.drawable.ic_dollar_sign_square_filled),
            contentDescription = null,
            tint = AppColorPalette.discountIconTint(MaterialTheme.colors),
        )
        HorizontalSpacer(12.dp)
        Column(
            modifier = Modifier.padding(start = 4.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Text(
                text = stringResource(R.string.half_the_cost_of_traditional_storage),
                color = AppColorPalette.textPrimary(MaterialTheme.colors),
                style = AppTypography.titleSmall,
            )
            Text(
                text = stringResource(R.string._1200_per_year_average_customer_savings),
                color = AppColorPalette.textSecondary(MaterialTheme.colors),
                style = AppTypography.bodyLarge,
            )
        }
    }
}

/**
 * Unlike the two dollar-icon rows, this row tints its icon with iconTint instead of
 * discountIconTint.
 */
@Composable
fun showProtection() {
    Spacer(modifier = Modifier.height(16.dp))
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        Icon(
            modifier = Modifier.size(28.dp),
            painter = painterResource(R.drawable.ic_identification_filled),
            contentDescription = null,
            tint = AppColorPalette.iconTint(MaterialTheme.colors),
        )
        HorizontalSpacer(12.dp)
        Column(
            modifier = Modifier.padding(start = 4.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Text(
                text = stringResource(R.string.on_neighbor_youre_protected),
                color = AppColorPalette.textPrimary(MaterialTheme.colors),
                style = AppTypography.titleSmall,
            )
            Text(
                text = stringResource(R.string.verified_hosts_14x_safer_more),
                color = AppColorPalette.textSecondary(MaterialTheme.colors),
                style = AppTypography.bodyLarge,
            )
        }
    }
}

/**
 * Uses Image with no colorFilter, so the drawable keeps its own colours instead of taking a
 * palette tint like the other rows.
 */
@Composable
fun showRareFind() {
    Spacer(modifier = Modifier.height(16.dp))
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        // Image has no tint parameter, so leaving out colorFilter is what keeps the drawable
        // untinted.
        Image(
            modifier = Modifier.size(28.dp),
            painter = painterResource(R.drawable.rare_find_flame),
            contentDescription = null,
        )
        HorizontalSpacer(12.dp)
        Column(
            modifier = Modifier.padding(start = 4.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Text(
                text = stringResource(R.string.book_soon_this_is_a_rare_find),
                color = AppColorPalette.textPrimary(MaterialTheme.colors),
                style = AppTypography.titleSmall,
            )
            Text(
                text = stringResource(R.string.this_space_wont_last_long),
                color = AppColorPalette.textSecondary(MaterialTheme.colors),
                style = AppTypography.bodyLarge,
            )
        }
    }
}

/**
 * Tints through Image plus ColorFilter.tint with iconTint, which gives the same colouring that
 * showProtection gets from Icon's tint argument.
 */
@Composable
fun showProtectionPlans() {
    Spacer(modifier = Modifier.height(16.dp))
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        Image(
            modifier = Modifier.size(28.dp),
            painter = painterResource(R.drawable.ic_shield_lock_fill),
            contentDescription = null,
            colorFilter = ColorFilter.tint(AppColorPalette.iconTint(MaterialTheme.colors)),
        )
        HorizontalSpacer(12.dp)
        Column(
            modifier = Modifier.padding(start = 4.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Text(
                text = stringResource(R.string.property_protection_plans),
                color = AppColorPalette.textPrimary(MaterialTheme.colors),
                style = AppTypography.titleSmall,
            )
            Text(
                text = stringResource(R.string.up_to_50k_in_added_protection),
                color = AppColorPalette.textSecondary(MaterialTheme.colors),
                style = AppTypography.bodyLarge,
            )
        }
    }
}

/**
 * Lays out the highlight rows for one listing inside a Column inset 24 dp on each side, showing
 * only the rows whose flags are true.
 */
@Composable
fun showHighlights(item: ListingDetailsItem) {
    Column(
        modifier = Modifier.padding(horizontal = 24.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The divider is drawn unconditionally, so a listing with every flag false still shows a
        // divider followed by 16 dp of space.
        Divider()

        // The order of these independent checks fixes the display order: protection plans,
        // verified host, rare find, storage savings, discount. For example, if only isRareFind and
        // hasFirstMonthDiscount are true, the block is divider, rare-find row, discount row,
        // spacer.
        if (item.hasProtectionPlans) { showProtectionPlans() }

        if (item.hasVerifiedHostProtection) { showProtection() }

        if (item.isRareFind) { showRareFind() }

        if (item.hasStorageSavings) { showStorageSavings() }

        if (item.hasFirstMonthDiscount) { showDiscountSection() }

        // Each row adds spacing only above itself, so this spacer supplies the 16 dp below the
        // last row, or below the divider when no row is shown.
        Spacer(modifier = Modifier.height(16.dp))
    }
}
