package com.jalrador.sdk2.inquiry.steps.ui.network.styling

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

/**
 * Parcelize needs ButtonSubmitComponentStyle to be parcelable, or this class will not compile.
 */
@JsonClass(generateAdapter = true)
@Parcelize
internal class `StepStyles$StepSubmitButtonComponentStyleContainer`(
    val submitButtonStyle: ButtonSubmitComponentStyle?,
) : Parcelable
