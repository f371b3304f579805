package com.jalrador.sdk2.inquiry.steps.ui.network.styling

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

/**
 * Margin is a measurement set, and the generated adapter leaves it null when the key is absent.
 */
@JsonClass(generateAdapter = true)
@Parcelize
internal class `AttributeStyles$ClickableStackMarginStyle`(
    val margin: StyleElements.DPMeasurementSet?
) : Parcelable
