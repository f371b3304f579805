package com.jalrador.sdk2.inquiry.steps.ui.network.styling

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import uu.JsonClass

/**
 * Parcelable and JSON-mapped; letterSpacing is nullable and may be absent.
 */
@JsonClass(generateAdapter = true)
@Parcelize
class TextBasedLetterSpacingStyle(val letterSpacing: StyleElements.DPMeasurement?) : Parcelable
