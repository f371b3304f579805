/*
 * Holds composable lambdas for an edit screen's title, close control, field labels and delete
 * icon, with colours drawn from AppColorPalette against MaterialTheme.colors so they follow the
 * active theme.
 */
package app.rentals.edit

import androidx.compose.runtime.Composable
import androidx.compose.material.MaterialTheme
import androidx.compose.ui.res.stringResource as getString
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.ui.res.painterResource
import app.ui.theme.AppColorPalette
import app.ui.theme.fieldLabelColor
import app.ui.theme.iconTint
import app.ui.theme.titleColor
import app.ui.theme.Typography
import com.gardarel.js.R

object RentalEditComposables {

    /**
     * The title colour comes from titleColor applied to the current theme colours, and it uses the
     * shared titleLarge style.
     */
    val editTitleContent: @Composable (() -> Unit) = @Composable {
        Text(
            text = getString(R.string.edit),
            color = AppColorPalette.titleColor(MaterialTheme.colors),
            style = Typography.titleLarge
        )
    }

    /**
     * Draws the close drawable but gives it the go-back content description, so accessibility
     * services announce it as going back.
     */
    val backIconContent: @Composable (() -> Unit) = @Composable {
        Icon(
            painter = painterResource(R.drawable.ic_close_bold),
            contentDescription = getString(R.string.go_back)
        )
    }

    /**
     * This label and the four that follow all use fieldLabelColor, so changing that colour
     * restyles every field label at once.
     */
    val yearFieldContent: @Composable (() -> Unit) = @Composable {
        Text(
            text = getString(R.string.year),
            color = AppColorPalette.fieldLabelColor(MaterialTheme.colors)
        )
    }

    val colorFieldContent: @Composable (() -> Unit) = @Composable {
        Text(
            text = getString(R.string.color),
            color = AppColorPalette.fieldLabelColor(MaterialTheme.colors)
        )
    }

    val makeFieldContent: @Composable (() -> Unit) = @Composable {
        Text(
            text = getString(R.string.make),
            color = AppColorPalette.fieldLabelColor(MaterialTheme.colors)
        )
    }

    val modelFieldContent: @Composable (() -> Unit) = @Composable {
        Text(
            text = getString(R.string.model),
            color = AppColorPalette.fieldLabelColor(MaterialTheme.colors)
        )
    }

    val licensePlateFieldContent: @Composable (() -> Unit) = @Composable {
        Text(
            text = getString(R.string.license_plate_number),
            color = AppColorPalette.fieldLabelColor(MaterialTheme.colors)
        )
    }

    /**
     * Unlike the other content here, the description is a fixed literal rather than a string
     * resource, and the icon takes an explicit iconTint.
     */
    val deleteButtonContent: @Composable (() -> Unit) = @Composable {
        Icon(
            painter = painterResource(R.drawable.ic_trash),
            contentDescription = "Delete item",
            tint = AppColorPalette.iconTint(MaterialTheme.colors)
        )
    }
}
