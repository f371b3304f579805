package com.jalrador.sdk2.inquiry.steps.ui.network.styling

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

/**
 * Cancel styling sits under cancelButton, then cancelButtonStyle, and either may be null.
 */
@JsonClass(generateAdapter = true)
@Parcelize
internal class `StepStyles$StepSecondaryButtonComponentStyle`(
    val cancelButton: `StepStyles$StepCancelButtonComponentStyleContainer`?,
) : Parcelable
