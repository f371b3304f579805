package com.jalrador.sdk2.inquiry.steps.ui.network.styling

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

/**
 * The property names are the JSON keys. Renaming title or subtitle breaks parsing of existing
 * payloads.
 */
@JsonClass(generateAdapter = true)
@Parcelize
internal class `StepStyles$SelfieStepTitleComponentStyle`(
    val title: `StepStyles$StepTextBasedComponentStyleContainer`?,
    val subtitle: `StepStyles$StepTextBasedComponentStyleContainer`?,
) : Parcelable
