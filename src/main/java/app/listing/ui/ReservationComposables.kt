/*
 * Holds two composable slot lambdas that show a string with Text in Typography.bodyLarge and a
 * content color from AppColorPalette. The two differ only in their line limit.
 */
package app.listing.ui

import androidx.compose.runtime.Composable
import app.ui.theme.AppColorPalette
import app.ui.theme.Typography
import f1.o_2
import v1.Text
import v1.r1_2

object ReservationComposables {

    /**
     * Longer titles are cut after five lines.
     */
    val titleContent: @Composable (o_2.(String) -> Unit) =
        { value ->
            Text(
                text = value,
                color = AppColorPalette.contentColor(r1_2.a_6.current),
                style = Typography.bodyLarge,
                maxLines = 5
            )
        }

    val subtitleContent: @Composable (o_2.(String) -> Unit) =
        { value ->
            Text(
                text = value,
                color = AppColorPalette.contentColor(r1_2.a_6.current),
                style = Typography.bodyLarge
            )
        }
}
