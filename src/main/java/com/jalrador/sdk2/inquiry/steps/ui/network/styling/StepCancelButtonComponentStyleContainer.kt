package com.jalrador.sdk2.inquiry.steps.ui.network.styling

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@JsonClass(generateAdapter = true)
@Parcelize
internal class `StepStyles$StepCancelButtonComponentStyleContainer`(
    val cancelButtonStyle: ButtonCancelComponentStyle?,
) : Parcelable
