package com.jalrador.sdk2.inquiry.steps.ui.network.styling

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

/**
 * Padding nests two levels, padding then paddingSizes, and either may be null.
 */
@JsonClass(generateAdapter = true)
@Parcelize
internal class `StepStyles$StepPaddingStyle`(val padding: `StepStyles$StepPaddingStyleContainer`?) : Parcelable
