/*
 * Provides loading placeholders for the listing screen. showPlaceholderRow wraps a Card whose
 * content is the shared ListingCacheHolder.listingContentLambda in a column with vertical padding.
 * showActionButton draws a rounded 36dp bar with a neutral base color and a shimmer highlight,
 * sized like an action button.
 */
package app.assessment

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.google.accompanist.placeholder.PlaceholderHighlight
import com.google.accompanist.placeholder.placeholder
import com.google.accompanist.placeholder.shimmer
import app.ui.theme.neutralLight
import app.ui.theme.AppColorPalette

@Composable
fun showPlaceholderRow() {
    Column(
        modifier = Modifier.padding(vertical = 8.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The card body comes from ListingCacheHolder.listingContentLambda rather than from a
        // lambda written here.
        Card(
            content = ListingCacheHolder.listingContentLambda
        )
    }
}

@Composable
fun showActionButton() {
    // The two Spacers go straight into the caller's layout, so this 8dp gap only sits above the
    // bar when the caller stacks its children vertically.
    Spacer(modifier = Modifier.height(8.dp))
    // Passing true keeps the placeholder visible at all times, so the shimmer runs for as long as
    // this composable is shown.
    Spacer(
        modifier = Modifier
            .fillMaxWidth()
            .height(36.dp)
            .placeholder(true, AppColorPalette.neutralLight(MaterialTheme.colors), RoundedCornerShape(8.dp), PlaceholderHighlight.shimmer(
                AppColorPalette.highlight(MaterialTheme.colors)))
    )
}
