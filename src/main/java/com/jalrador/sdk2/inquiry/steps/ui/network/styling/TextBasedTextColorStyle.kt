package com.jalrador.sdk2.inquiry.steps.ui.network.styling

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import uu.JsonClass

/**
 * Parcelable and JSON-mapped; textColor is nullable, so it may be unset.
 */
@JsonClass(generateAdapter = true)
@Parcelize
class TextBasedTextColorStyle(val textColor: StyleElements.SimpleElementColor?) : Parcelable
