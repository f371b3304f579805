/*
 * Immutable texts for the capture tips sheet, together with the ID side they refer to.
 */
package app.ui.tips

import app.governmentid.GovernmentIdModel

data class CaptureTipsViewModel(
    val helpButtonText: String,
    val title: String,
    val prompt: String,
    val tips: String,
    val buttonText: String,
    val side: GovernmentIdModel.CaptureSide
)
