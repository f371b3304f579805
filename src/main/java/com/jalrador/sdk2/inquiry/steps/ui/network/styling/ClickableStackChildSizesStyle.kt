package com.jalrador.sdk2.inquiry.steps.ui.network.styling

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

/**
 * A missing "childSizes" key parses as null, not as an empty set of sizes.
 */
@JsonClass(generateAdapter = true)
@Parcelize
internal class `AttributeStyles$ClickableStackChildSizesStyle`(
    val childSizes: StyleElements.ChildSizes?
) : Parcelable
