package com.gardarel.utils.ui.epoxy

import com.gardarel.utils.R

/** Options to customise the background shape of an epoxy view */
sealed class CornerConfiguration(
    val backgroundRes: Int,
    val showDivider: Boolean = true,
) {
    /**
     * Only the shapes with a rounded bottom edge, Bottom and Full, turn the divider off.
     */
    object Top : CornerConfiguration(R.drawable.top_rounded_corners)
    object Bottom : CornerConfiguration(R.drawable.bottom_rounded_corners, false)
    object Square : CornerConfiguration(R.drawable.no_rounded_corners)
    object Full : CornerConfiguration(R.drawable.full_rounded_corners, false)
}
