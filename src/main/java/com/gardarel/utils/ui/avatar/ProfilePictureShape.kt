/*
 * Clip shapes that PhotoView can apply to its image and text.
 */
package com.gardarel.utils.ui.avatar

enum class ProfilePictureShape {
    CIRCLE,
    RECTANGLE,
}
