package app.rentals.edit

import androidx.compose.runtime.Composable
import app.common.getString
import app.ui.material.Icon
import app.ui.material.LocalColors
import app.ui.material.Text
import app.ui.painter.painterResource
import app.ui.theme.AppColorPalette
import app.ui.theme.Typography
import com.gardarel.js.R

/**
 * The field labels share fieldLabelColor, so changing that colour restyles all five labels
 * together.
 */
object RentalEditComposables {

    /**
     * Colours come from LocalColors at composition, so they follow the current theme.
     */
    val editTitleContent: @Composable (() -> Unit) = @Composable {
        Text(
            text = getString(R.string.edit),
            color = AppColorPalette.titleColor(LocalColors.current),
            style = Typography.titleLarge
        )
    }

    /**
     * Uses the close icon but keeps the go-back description for accessibility.
     */
    val backIconContent: @Composable (() -> Unit) = @Composable {
        Icon(
            painter = painterResource(R.drawable.ic_close_bold),
            contentDescription = getString(R.string.go_back)
        )
    }

    val yearFieldContent: @Composable (() -> Unit) = @Composable {
        Text(
            text = getString(R.string.year),
            color = AppColorPalette.fieldLabelColor(LocalColors.current)
        )
    }

    val colorFieldContent: @Composable (() -> Unit) = @Composable {
        Text(
            text = getString(R.string.color),
            color = AppColorPalette.fieldLabelColor(LocalColors.current)
        )
    }

    val makeFieldContent: @Composable (() -> Unit) = @Composable {
        Text(
            text = getString(R.string.make),
            color = AppColorPalette.fieldLabelColor(LocalColors.current)
        )
    }

    val modelFieldContent: @Composable (() -> Unit) = @Composable {
        Text(
            text = getString(R.string.model),
            color = AppColorPalette.fieldLabelColor(LocalColors.current)
        )
    }

    val licensePlateFieldContent: @Composable (() -> Unit) = @Composable {
        Text(
            text = getString(R.string.license_plate_number),
            color = AppColorPalette.fieldLabelColor(LocalColors.current)
        )
    }

    /**
     * The description is a literal rather than a string resource. The tint comes from the palette.
     */
    val deleteButtonContent: @Composable (() -> Unit) = @Composable {
        Icon(
            painter = painterResource(R.drawable.ic_trash),
            contentDescription = "Delete item",
            tint = AppColorPalette.iconTint(LocalColors.current)
        )
    }
}
