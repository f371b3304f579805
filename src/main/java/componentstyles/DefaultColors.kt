package componentstyles

import android.graphics.Color

/** The colours a button takes where the server's style gives none. */
object DefaultColors {
    const val BACKGROUND_COLOR: Int = Color.WHITE
    const val BUTTON_ACTION_DEFAULT_BACKGROUND_COLOR: Int = Color.TRANSPARENT
}
