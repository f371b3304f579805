/*
 * A payment method as a key and label pair, both required.
 */
package com.gardarel.models

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
data class ExternalPaymentMethodEntry(val key: String, val label: String) : Parcelable
