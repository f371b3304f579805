package com.jalrador.sdk2.inquiry.steps.ui.network.styling

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

/**
 * A null style gives null to callers reading through this wrapper.
 */
@JsonClass(generateAdapter = true)
@Parcelize
internal class StepTextBasedComponentStyleContainer(
    val style: TextBasedComponentStyle?
) : Parcelable
