/*
 * Carries the storageNote navigation argument: toBundle stores it under the "storageNote" key, and
 * fromBundle reads it back from that key.
 */
package com.gardarel.listings

import android.os.Bundle
import androidx.navigation.NavArgs
import kotlin.jvm.JvmStatic

data class StorageNoteFragmentArgs(
  val storageNote: String?
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("storageNote", this.storageNote)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): StorageNoteFragmentArgs {
      bundle.classLoader = StorageNoteFragmentArgs::class.java.classLoader
      val __storageNote : String?
      if (bundle.containsKey("storageNote")) {
        __storageNote = bundle.getString("storageNote")
      } else {
        throw IllegalArgumentException("Required argument \"storageNote\" is missing and does not have an android:defaultValue")
      }
      return StorageNoteFragmentArgs(__storageNote)
    }
  }
}
