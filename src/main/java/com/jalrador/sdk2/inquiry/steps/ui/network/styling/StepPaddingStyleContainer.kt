package com.jalrador.sdk2.inquiry.steps.ui.network.styling

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

/**
 * paddingSizes stays null when the key is absent, and no default size is filled in here.
 */
@JsonClass(generateAdapter = true)
@Parcelize
internal class `StepStyles$StepPaddingStyleContainer`(
    val paddingSizes: `StyleElements$DPSizeSet`?
) : Parcelable
