/*
 * One menu row with an optional icon, an attention dot, trailing content and an optional click
 * handler.
 */
package earnings

data class EarningPageMenuItem(
    val iconRes: Int?,
    val title: String,
    val showAttentionDot: Boolean,
    val endContent: EarningsContent,
    val clickAction: (() -> Unit)?,
)
