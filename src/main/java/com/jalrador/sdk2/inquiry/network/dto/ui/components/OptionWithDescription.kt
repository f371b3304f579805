/*
 * Same text and value pair as Option, plus a descriptionText that may be null; Moshi-serializable
 * and Parcelable.
 */
package com.jalrador.sdk2.inquiry.network.dto.ui.components

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
class OptionWithDescription(val text: String, val value: String, val descriptionText: String?): Parcelable
