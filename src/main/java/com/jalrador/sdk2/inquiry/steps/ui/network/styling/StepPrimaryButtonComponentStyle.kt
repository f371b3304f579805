package com.jalrador.sdk2.inquiry.steps.ui.network.styling

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

/**
 * Only the submit button is styled here, and a null submitButton parses without error.
 */
@JsonClass(generateAdapter = true)
@Parcelize
internal class `StepStyles$StepPrimaryButtonComponentStyle`(
    val submitButton: `StepStyles$StepSubmitButtonComponentStyleContainer`?,
) : Parcelable
