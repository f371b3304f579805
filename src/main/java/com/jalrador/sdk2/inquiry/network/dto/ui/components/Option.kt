/*
 * Pairs a text string with a value string, serializable by a generated Moshi adapter and as an
 * Android Parcelable.
 */
package com.jalrador.sdk2.inquiry.network.dto.ui.components

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
class Option(val text: String, val value: String): Parcelable
