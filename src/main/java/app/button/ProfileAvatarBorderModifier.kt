/*
 * Builds a circular border modifier from an avatar border, which must be the Solid variant; any
 * other variant throws ClassCastException.
 */
package app.button

import androidx.compose.foundation.border
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

internal fun profileAvatarBorderModifier(avatarBorder: ProfileAvatarBorder): @Composable Modifier.() -> Modifier = {
    avatarBorder as ProfileAvatarBorder.Solid
    border(avatarBorder.width, avatarBorder.color(), CircleShape)
}
