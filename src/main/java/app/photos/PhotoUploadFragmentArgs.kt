/*
 * Holds the photo upload screen's navigation argument and reads it from a Bundle;
 * allowPhotoHighlight is kept as a string that defaults to "true".
 */
package app.photos

import android.os.Bundle
import androidx.navigation.NavArgs

data class PhotoUploadFragmentArgs(
    val allowPhotoHighlight: String = "true"
) : NavArgs {
    override fun toString(): String = "LQPhotoUploadFragmentArgs(allowPhotoHighlight=$allowPhotoHighlight)"

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): PhotoUploadFragmentArgs {
            return bundle.run {
                var allowPhotoHighlightVar: String = "true"
                // A missing key keeps the default, but a key that is present with a null string
                // throws IllegalArgumentException instead of falling back.
                if (containsKey("allowPhotoHighlight")) {
                    allowPhotoHighlightVar = getString("allowPhotoHighlight")
                        ?: throw IllegalArgumentException("Argument \"allowPhotoHighlight\" is marked as non-null but was passed a null value.")
                }
                PhotoUploadFragmentArgs(allowPhotoHighlight = allowPhotoHighlightVar)
            }
        }
    }
}
