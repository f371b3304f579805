/*
 * Holds a composable lambda that draws the close icon, tinted with the theme's iconTintColor and
 * given no content description.
 */
package app.assessment

import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import app.ui.theme.iconTintColor
import com.gardarel.js.R

val closeIcon: @Composable () -> Unit = { Icon(painter = painterResource(R.drawable.ic_close), contentDescription = null, tint = MaterialTheme.colors.iconTintColor()) }
