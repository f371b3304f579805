package com.jalrador.sdk2.inquiry.steps.ui.network.styling

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import uu.JsonClass

/**
 * Parcelable and JSON-mapped; margin is nullable and may hold no set.
 */
@JsonClass(generateAdapter = true)
@Parcelize
class TextBasedMarginStyle(val margin: StyleElements.DPMeasurementSet?) : Parcelable
