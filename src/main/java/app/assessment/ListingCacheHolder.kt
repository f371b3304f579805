/*
 * Holds one composable lambda in a singleton object, so every caller reuses the same instance. The
 * lambda draws a bordered card for listing quality with a title, a subtitle and two calls to
 * showActionButton. Both texts sit under shimmering placeholders whose colors come from the
 * palette, so the card always looks like a loading skeleton. Layout runs top to bottom in a single
 * Column with fixed spacers between the parts.
 */
package app.assessment

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.google.accompanist.placeholder.PlaceholderHighlight
import com.google.accompanist.placeholder.placeholder
import com.google.accompanist.placeholder.shimmer
import app.ui.theme.border
import app.ui.theme.placeholderHighlight
import app.ui.theme.AppColorPalette
import app.ui.theme.Typography

internal object ListingCacheHolder {
    /**
     * The border comes before padding in the modifier chain. The 1 dp outline is therefore drawn
     * at the outer edge, and the 20 dp of padding falls inside it.
     */
    val listingContentLambda: @Composable () -> Unit = {
        val modifier =
            Modifier
                .border(
                    width = 1.dp,
                    color = AppColorPalette.border(MaterialTheme.colors),
                    shape = MaterialTheme.shapes.small,
                ).padding(20.dp)

        Box(
            modifier = modifier,
            contentAlignment = Alignment.TopStart,
            propagateMinConstraints = false,
        ) {

            // The column is Start-aligned, but each text sets its own CenterHorizontally
            // alignment, which overrides it for that child.
            Column(
                modifier = Modifier.fillMaxWidth(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {

                // Both texts are always drawn under a visible, highlighted placeholder
                Text(
                    text = "Listing Quality",
                    modifier = Modifier
                        .align(Alignment.CenterHorizontally)
                        .placeholder(
                            true,
                            AppColorPalette.placeholder(MaterialTheme.colors),
                            RoundedCornerShape(8.dp),
                            PlaceholderHighlight.shimmer(
                                AppColorPalette.placeholderHighlight(
                                    MaterialTheme.colors
                                )
                            ),
                        ),
                    color = AppColorPalette.textPrimary(MaterialTheme.colors),
                    style = Typography.headlineMedium,
                )

                // Adds a 4 dp gap between the headline and the body text.
                Spacer(Modifier.height(4.dp))

                // This body text uses the same placeholder settings as the headline: visible set
                // to true, 8 dp rounded corners and a shimmer highlight.
                Text(
                    text = "4+ photos, 25 word bio, profile pic,",
                    modifier = Modifier
                        .align(Alignment.CenterHorizontally)
                        .placeholder(
                            true,
                            AppColorPalette.placeholder(MaterialTheme.colors),
                            RoundedCornerShape(8.dp),
                            PlaceholderHighlight.shimmer(
                                AppColorPalette.placeholderHighlight(
                                    MaterialTheme.colors
                                )
                            ),
                        ),
                    color = AppColorPalette.textPrimary(MaterialTheme.colors),
                    style = Typography.bodyLarge,
                )

                // Adds a larger 8 dp gap that separates the text block from the calls below.
                Spacer(Modifier.height(8.dp))

                // The two identical calls run in order inside the column, below the 8 dp spacer.
                showActionButton()

                showActionButton()
            }
        }
    }
}
