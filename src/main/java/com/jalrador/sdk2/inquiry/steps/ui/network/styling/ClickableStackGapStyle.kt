package com.jalrador.sdk2.inquiry.steps.ui.network.styling

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

/**
 * "gap" stays null when omitted, so any default spacing must come from the caller.
 */
@JsonClass(generateAdapter = true)
@Parcelize
internal class `AttributeStyles$ClickableStackGapStyle`(
    val gap: StyleElements.DPMeasurement?
) : Parcelable
