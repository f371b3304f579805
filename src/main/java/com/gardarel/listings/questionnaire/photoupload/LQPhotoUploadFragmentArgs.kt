/*
 * Navigation arguments for the photo upload screen, carrying one flag that asks it to open the
 * photo picker on start. toBundle writes the flag under the key "promptPhotoPickerOnStart", and
 * fromBundle reads it back under the same key, falling back to false.
 */
package com.gardarel.listings.questionnaire.photoupload

import android.os.Bundle
import androidx.navigation.NavArgs

public data class LQPhotoUploadFragmentArgs(
    public val promptPhotoPickerOnStart: Boolean = false,
) : NavArgs {
    public fun toBundle(): Bundle {
        val result = Bundle()
        result.putBoolean("promptPhotoPickerOnStart", this.promptPhotoPickerOnStart)
        return result
    }

    public companion object {
        @JvmStatic
        public fun fromBundle(bundle: Bundle): LQPhotoUploadFragmentArgs {
            // Sets the bundle's class loader to this class's before any value is read from it.
            bundle.classLoader = LQPhotoUploadFragmentArgs::class.java.classLoader
            val __promptPhotoPickerOnStart : Boolean
            // A missing key yields false, the same as the constructor default, so an empty bundle
            // still gives valid arguments.
            if (bundle.containsKey("promptPhotoPickerOnStart")) {
                __promptPhotoPickerOnStart = bundle.getBoolean("promptPhotoPickerOnStart")
            } else {
                __promptPhotoPickerOnStart = false
            }
            return LQPhotoUploadFragmentArgs(__promptPhotoPickerOnStart)
        }
    }
}
