package com.jalrador.sdk2.inquiry.steps.ui.network.styling

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import uu.JsonClass

/**
 * Parcelable and JSON-mapped; the single nullable field may hold no value.
 */
@JsonClass(generateAdapter = true)
@Parcelize
class TextBasedFontWeightStyle(val fontWeight: StyleElements.FontWeightContainer?) : Parcelable
