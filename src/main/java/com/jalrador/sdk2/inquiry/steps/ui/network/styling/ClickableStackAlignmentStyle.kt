package com.jalrador.sdk2.inquiry.steps.ui.network.styling

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

/**
 * "alignment" is nullable, so JSON without this key still parses and leaves it null.
 */
@JsonClass(generateAdapter = true)
@Parcelize
internal class `AttributeStyles$ClickableStackAlignmentStyle`(
    val alignment: StyleElements.Position?
) : Parcelable
