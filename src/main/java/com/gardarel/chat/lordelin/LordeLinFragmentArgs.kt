/*
 * Stores a required integer conversationId in a Bundle and rebuilds it from one, so the id can be
 * passed between navigation destinations.
 */
package com.gardarel.chat.lordelin

import android.os.Bundle
import androidx.navigation.NavArgs

data class LordeLinFragmentArgs(
    val conversationId: Int
): NavArgs{

    fun toBundle(): Bundle {
        val bundle = Bundle()
        bundle.putInt("conversationId", this.conversationId)
        return bundle
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): LordeLinFragmentArgs {
            bundle.setClassLoader(LordeLinFragmentArgs::class.java.classLoader)
            // When the key is absent, this throws instead of defaulting; getInt alone would return
            // 0 for a missing key.
            return if (bundle.containsKey("conversationId")) {

                val conversationId = bundle.getInt("conversationId")
                LordeLinFragmentArgs(conversationId)
            } else {
                throw IllegalArgumentException("Required argument \"conversationId\" is missing and does not have an android:defaultValue")
            }
        }
    }
}
