package com.jalrador.sdk2.inquiry.steps.ui.network.styling

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import uu.JsonClass

/**
 * Parcelable and JSON-mapped; lineHeight is nullable, so it may be unset.
 */
@JsonClass(generateAdapter = true)
@Parcelize
class TextBasedLineHeightStyle(val lineHeight: StyleElements.DPMeasurement?) : Parcelable
