/*
 * Builds StorageNoteFragmentArgs from a navigation Bundle and requires the storageNote key to be
 * present.
 */
package app.storage

import android.os.Bundle
import androidx.navigation.NavArgs

data class StorageNoteFragmentArgs(val storageNote: String?) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): StorageNoteFragmentArgs {
            // Only the key's presence is checked here, so a key stored with a null value still
            // passes.
            if (!bundle.apply { classLoader = StorageNoteFragmentArgs::class.java.classLoader }.containsKey("storageNote")) {
                throw IllegalArgumentException("Required argument \"storageNote\" is missing and does not have an android:defaultValue")
            }
            // This yields null when the value is null or is not a String.
            val string = bundle.getString("storageNote")
            return StorageNoteFragmentArgs(string)
        }
    }
}
