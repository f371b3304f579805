package com.jalrador.sdk2.inquiry.steps.ui.network.styling

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

/**
 * A null color here makes UiStepStyle.getStrokeColor return null.
 */
@JsonClass(generateAdapter = true)
@Parcelize
internal class UiStepStrokeColor(
    val color: SimpleElementColor?
) : Parcelable
