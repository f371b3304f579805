/*
 * Adds plan-change colour roles to AppColorPalette as extension functions, each mapping the passed
 * Colors to one named token.
 */
package app.ui.theme

import androidx.compose.material.Colors
import androidx.compose.ui.graphics.Color
import com.gardarel.appresources.Orange60
import com.gardarel.appresources.Red60
import com.gardarel.appresources.White

/**
 * Theme-aware text and footer colours used by the plan-change screen.
 */
fun AppColorPalette.alertText(colors: Colors): Color = colors.Red60

fun AppColorPalette.cautionText(colors: Colors): Color = colors.Orange60

/**
 * Same token as cautionText; changing one leaves the other as it is.
 */
fun AppColorPalette.warningText(colors: Colors): Color = colors.Orange60

fun AppColorPalette.footerBackground(colors: Colors): Color = colors.White
