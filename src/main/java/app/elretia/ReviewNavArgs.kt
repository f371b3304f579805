package app.elretia

import android.os.Bundle
import androidx.navigation.NavArgs

/** The review screen's arguments: the stars picked before it opened, and where it was opened from. */
data class ReviewNavArgs(
    val requestedStarSelection: Int = 0,
    val source: String? = null,
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ReviewNavArgs =
            ReviewNavArgs(bundle.getInt("requestedStarSelection", 0), bundle.getString("source"))
    }
}
