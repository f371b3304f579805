package com.jalrador.sdk2.inquiry.steps.ui.network.styling

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

/**
 * Moshi generates this adapter, so the JSON key must match the property name "width"; a missing or
 * null key leaves it null.
 */
@JsonClass(generateAdapter = true)
@Parcelize
internal class `AttributeStyles$ButtonBasedWidthStyle`(
    val width: StyleElements.DPMeasurement?
) : Parcelable
