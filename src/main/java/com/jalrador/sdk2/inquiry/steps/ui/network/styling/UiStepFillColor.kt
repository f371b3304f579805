package com.jalrador.sdk2.inquiry.steps.ui.network.styling

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

/**
 * UiStepStyle.getFillColor reads color.value.value through this fill colour wrapper.
 */
@JsonClass(generateAdapter = true)
@Parcelize
internal class UiStepFillColor(
    val color: SimpleElementColor?
) : Parcelable
