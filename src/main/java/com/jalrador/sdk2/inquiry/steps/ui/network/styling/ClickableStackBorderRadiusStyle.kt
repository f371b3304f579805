package com.jalrador.sdk2.inquiry.steps.ui.network.styling

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

/**
 * "borderRadius" is a single measurement; border width, margin and padding take measurement sets
 * instead.
 */
@JsonClass(generateAdapter = true)
@Parcelize
internal class `AttributeStyles$ClickableStackBorderRadiusStyle`(
    val borderRadius: StyleElements.DPMeasurement?
) : Parcelable
