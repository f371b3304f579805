package com.jalrador.sdk2.inquiry.steps.ui.network.styling

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

/**
 * A null borderRadius means the payload carried no radius for this step.
 */
@JsonClass(generateAdapter = true)
@Parcelize
internal class `StepStyles$StepBorderRadiusStyle`(val borderRadius: `StyleElements$DPMeasurement`?) : Parcelable
