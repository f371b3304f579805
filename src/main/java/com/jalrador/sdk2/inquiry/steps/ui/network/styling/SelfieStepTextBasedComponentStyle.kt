package com.jalrador.sdk2.inquiry.steps.ui.network.styling

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

/**
 * All three text slots are nullable, so Moshi parses an absent key as null instead of failing.
 */
@JsonClass(generateAdapter = true)
@Parcelize
internal class `StepStyles$SelfieStepTextBasedComponentStyle`(
    val primaryText: `StepStyles$StepTextBasedComponentStyleContainer`?,
    val secondaryText: `StepStyles$StepTextBasedComponentStyleContainer`?,
    val tertiaryText: `StepStyles$StepTextBasedComponentStyleContainer`?,
) : Parcelable
