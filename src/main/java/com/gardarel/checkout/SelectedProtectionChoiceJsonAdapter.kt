/*
 * Supplies a Moshi JSON adapter for ProtectionSelection.Selected, building a new default Moshi
 * instance on every call.
 */
package com.gardarel.checkout

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi

object SelectedProtectionChoiceJsonAdapter : () -> JsonAdapter<ProtectionSelection.Selected> {
    override fun invoke(): JsonAdapter<ProtectionSelection.Selected> =
        Moshi.Builder()
            .build()
            .adapter(ProtectionSelection.Selected::class.java)
}
