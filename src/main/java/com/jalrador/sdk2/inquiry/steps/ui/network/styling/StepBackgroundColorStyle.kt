package com.jalrador.sdk2.inquiry.steps.ui.network.styling

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

/**
 * Both colors are nullable, and nothing here requires exactly one of them to be set.
 */
@JsonClass(generateAdapter = true)
@Parcelize
internal class `StepStyles$StepBackgroundColorStyle`(
    val complexColor: `StyleElements$ComplexElementColor`?,
    val simpleColor: `StyleElements$SimpleElementColor`?
) : Parcelable
