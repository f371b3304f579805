package com.jalrador.sdk2.inquiry.steps.ui.network.styling

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import uu.JsonClass

/**
 * Parcelable and JSON-mapped; position is nullable, so it may be unset.
 */
@JsonClass(generateAdapter = true)
@Parcelize
class TextBasedJustifyStyle(val position: StyleElements.Position?) : Parcelable
