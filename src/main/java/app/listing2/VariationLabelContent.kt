/*
 * Composable that renders a photo image for the given string argument.
 */
package app.listing2

import androidx.compose.runtime.Composable
import com.gardarel.listings.variation.PhotoImage

@Composable
fun VariationLabelContent(str: String) {
    PhotoImage(str)
}
