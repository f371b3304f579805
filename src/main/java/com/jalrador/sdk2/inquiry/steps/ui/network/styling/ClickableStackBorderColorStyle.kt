package com.jalrador.sdk2.inquiry.steps.ui.network.styling

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

/**
 * "borderColor" is null when absent, so callers must handle a style object with no color.
 */
@JsonClass(generateAdapter = true)
@Parcelize
internal class `AttributeStyles$ClickableStackBorderColorStyle`(
    val borderColor: StyleElements.ComplexElementColor?
) : Parcelable
