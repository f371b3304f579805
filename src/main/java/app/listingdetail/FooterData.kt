/*
 * Values and callbacks for the listing detail footer: pricing text, first-month discount flags, an
 * optional pre-approve button, and the reserve and tooltip handlers.
 */
package app.listingdetail

import app.ui.theme.ActionButtonData

data class FooterData(
    val showRegularFooter: Boolean,
    val preApproveInquirerButtonData: ActionButtonData?,
    val hasFirstMonthDiscount: Boolean,
    val firstMonthPrice: String?,
    val regularMonthlyRate: String,
    val showFMDEducationToolTip: Boolean,
    val logFMDEducationTooltipClick: () -> Unit,
    val onReserveClickAction: () -> Unit
)
