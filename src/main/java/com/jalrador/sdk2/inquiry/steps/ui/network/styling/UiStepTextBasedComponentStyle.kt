package com.jalrador.sdk2.inquiry.steps.ui.network.styling

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

/**
 * UiStepStyle reads primaryStyle as error text and secondaryStyle as instruction text.
 */
@JsonClass(generateAdapter = true)
@Parcelize
internal class UiStepTextBasedComponentStyle(
    val primaryStyle: StepTextBasedComponentStyleContainer?,
    val secondaryStyle: StepTextBasedComponentStyleContainer?
) : Parcelable
