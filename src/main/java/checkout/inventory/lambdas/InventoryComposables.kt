/*
 * Holds fixed composable lambdas for the inventory screen. Because they are vals on an object,
 * each lambda is created once and the same instance is reused on every call site and
 * recomposition. Labels fetch their text through getString. Icons and the menu text take their
 * tint from AppColorPalette with the current MaterialTheme.colors, so they follow the active
 * theme.
 */
package checkout.inventory.lambdas

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.ui.resources.getString
import app.ui.theme.AppColorPalette
import app.ui.theme.Typography
import com.gardarel.js.R

object InventoryComposables {
    /**
     * Draws the same 28dp trash icon as trashIconItem. The null content description gives
     * accessibility services no label for it.
     */
    val trashIconContent: @Composable () -> Unit = {
        Icon(
            painterResource(R.drawable.ic_trash),
            null,
            Modifier.size(28.dp),
            tint = AppColorPalette.contentColor(MaterialTheme.colors)
        )
    }
    /**
     * Field labels such as this one only show text and use the surrounding default colour and
     * style.
     */
    val colorLabel: @Composable () -> Unit = { Text(text = getString(R.string.color)) }
    val yearLabel: @Composable () -> Unit = {
        Text(text = getString(R.string.year))
    }
    val modelLabel: @Composable () -> Unit = {
        Text(text = getString(R.string.model))
    }
    val makeLabel: @Composable () -> Unit = { Text(text = getString(R.string.make)) }
    val licensePlateLabel: @Composable () -> Unit = {
        Text(
            text = getString(R.string.license_plate_number)
        )
    }

    val trashIconItem: @Composable () -> Unit = {
        Icon(
            painterResource(R.drawable.ic_trash),
            null,
            Modifier.size(28.dp),
            tint = AppColorPalette.contentColor(MaterialTheme.colors)
        )
    }

    /**
     * The RowScope receiver means this lambda can only be invoked inside a Row. It nests a
     * full-width row with 4dp vertical padding around the title-styled text.
     */
    val notSeeingYourItemMenuItem: @Composable RowScope.() -> Unit = {
        Row(modifier = Modifier.fillMaxWidth().padding(vertical = 4.dp)) {
            Text(
                text = getString(R.string.not_seeing_your_item_type),
                color = AppColorPalette.contentColor(MaterialTheme.colors),
                style = Typography.titleMedium
            )
        }
    }

    /**
     * Uses the hint colour instead of the content colour, so this example text reads as a
     * placeholder next to the labels.
     */
    val dresserBoxesLabel: @Composable () -> Unit = {
        Text(
            text = getString(R.string.ex_dresser_three_boxes_of_clothing),
            color = AppColorPalette.hintColor(MaterialTheme.colors),
            style = Typography.titleMedium
        )
    }
}
