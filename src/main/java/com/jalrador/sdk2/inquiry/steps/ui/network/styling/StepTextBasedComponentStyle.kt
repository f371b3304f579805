package com.jalrador.sdk2.inquiry.steps.ui.network.styling

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

/**
 * Wraps a container that stays null when the JSON omits it.
 */
@JsonClass(generateAdapter = true)
@Parcelize
internal class StepTextBasedComponentStyle(
    val container: StepTextBasedComponentStyleContainer?
) : Parcelable
