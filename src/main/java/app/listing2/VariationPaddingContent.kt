/*
 * Draws a gradient divider, passing the modifier and float through unchanged.
 */
package app.listing2

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.gardarel.listings.variation.GradientDivider

@Composable
fun VariationPaddingContent(modifier: Modifier, i: Float) {
    GradientDivider(modifier, i)
}
