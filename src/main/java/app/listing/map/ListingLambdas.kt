/*
 * Holds shared composable lambdas for the listing screens: list-item slots for the loading
 * skeleton and the empty-results state, and a block of two icon-and-text rows. Because they are
 * vals on an object, each is created once and every caller receives the same lambda instance.
 */
package app.listing.map

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.compose3.HorizontalSpacer
import app.compose3.spToDp as textUnitToDp
import app.listing4.SkeletonList
import app.ui.theme.Typography
import app.ui.theme.accentIcon
import app.ui.theme.bodyText
import app.ui.theme.safetyIcon
import com.gardarel.js.R

object ListingLambdas {

    // Placeholder content shown as a list item
    val itemPlaceholder: (@Composable LazyItemScope.() -> Unit) = {
        SkeletonList()
    }

    // Composable function to display an empty results state as an item
    val itemDetail: (@Composable LazyItemScope.() -> Unit) = {
        EmptyResults()
    }

    /**
     * The two Rows are emitted straight into whatever layout hosts this lambda, with no wrapping
     * container, so the caller's layout decides whether they stack or sit side by side.
     */
    val savingsRow: @Composable () -> Unit = {
        // Savings Section with Icon and Text
        Row {
            // Sized from a 20.sp value through textUnitToDp rather than a fixed dp value; a null
            // contentDescription marks the icon as decorative for accessibility services.
            Icon(
                painter = painterResource(R.drawable.ic_dollar_sign_square_filled),
                contentDescription = null,
                modifier = Modifier.size(textUnitToDp(20.sp)),
                tint = MaterialTheme.colors.accentIcon
            )
            // This 6.dp gap matches the one in the safety row, so both labels start the same
            // distance from their icons.
            HorizontalSpacer(6.dp)
            Text(
                text = stringResource(R.string._1200_per_year_average_savings),
                color = MaterialTheme.colors.bodyText,
                style = Typography.titleSmall
            )
        }
        
        // Safety Section with Icon and Text
        Row {
            // Same size and gap as the savings icon, differing only in drawable and in the
            // safetyIcon tint.
            Icon(
                painter = painterResource(R.drawable.ic_shield_lock_fill),
                contentDescription = null,
                modifier = Modifier.size(textUnitToDp(20.sp)),
                tint = MaterialTheme.colors.safetyIcon
            )
            HorizontalSpacer(6.dp)
            Text(
                text = stringResource(R.string._14x_safer),
                color = MaterialTheme.colors.bodyText,
                style = Typography.titleSmall
            )
        }
    }
}
