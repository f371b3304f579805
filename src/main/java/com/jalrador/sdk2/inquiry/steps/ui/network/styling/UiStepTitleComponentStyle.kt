package com.jalrador.sdk2.inquiry.steps.ui.network.styling

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

/**
 * UiStepStyle reads primaryStyle and secondaryStyle here as primary and secondary text.
 */
@JsonClass(generateAdapter = true)
@Parcelize
internal class UiStepTitleComponentStyle(
    val primaryStyle: StepTextBasedComponentStyleContainer?,
    val secondaryStyle: StepTextBasedComponentStyleContainer?
) : Parcelable
