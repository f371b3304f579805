package com.jalrador.sdk2.inquiry.steps.ui.network.styling

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

/**
 * Uses a measurement set rather than one value, unlike the radius and gap styles.
 */
@JsonClass(generateAdapter = true)
@Parcelize
internal class `AttributeStyles$ClickableStackBorderWidthStyle`(
    val borderWidth: StyleElements.DPMeasurementSet?
) : Parcelable
