package app.ui.theme

import androidx.compose.material.Colors
import androidx.compose.material3.ColorScheme
import androidx.compose.ui.graphics.Color
import com.gardarel.appresources.Black
import com.gardarel.appresources.Gray30
import com.gardarel.appresources.Gray50
import com.gardarel.appresources.NeighborBlue
import com.gardarel.appresources.Red10
import com.gardarel.appresources.Red50
import com.gardarel.appresources.StaticWhite100

/** The roles of [AppColorPalette] that the Listings tab's rows and menus use. */
fun AppColorPalette.primaryIcon(colors: Colors): Color = colors.Black

fun AppColorPalette.iconDisabled(colors: Colors): Color = colors.Gray30

fun AppColorPalette.deactivatedColor(colors: Colors): Color = colors.Gray30

fun AppColorPalette.rejectedColor(colors: Colors): Color = colors.Red10

fun AppColorPalette.destructiveColor(colors: Colors): Color = colors.Red50

fun AppColorPalette.textTertiary(colors: Colors): Color = colors.Gray50

/** Status badge backgrounds that the theme does not pick: pending and draft, light and dark. */
object ColorTokens {
    val pendingBackgroundLight = Color(0xFFFFF1C2)
    val pendingBackgroundDark = Color(0xFF6B5A1E)
    val draftBackgroundLight = Color(0xFFDCE8FF)
    val draftBackgroundDark = Color(0xFF2A3B5C)
}

// The reason sheets of deactivating and deleting listings (material colours).
val Colors.optionBorder: Color get() = Gray30
val Colors.optionText: Color get() = Black
val Colors.selectedOption: Color get() = NeighborBlue
val Colors.removeButtonBackground: Color get() = Red50
val Colors.removeButtonText: Color get() = StaticWhite100
val Colors.secondaryButton: Color get() = NeighborBlue

// The same sheets on material3 colour schemes.
fun ColorScheme.primaryText(): Color = onSurface
fun ColorScheme.secondaryText(): Color = onSurfaceVariant
fun ColorScheme.accent(): Color = primary
fun ColorScheme.inactive(): Color = outline
fun ColorScheme.cardColor(): Color = surface
fun ColorScheme.buttonContainer(): Color = error
fun ColorScheme.buttonContent(): Color = onError
fun ColorScheme.textFieldBorder(): Color = outline
