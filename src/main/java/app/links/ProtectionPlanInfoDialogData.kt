/*
 * Wraps the callback run for the learn-more click in a data class.
 */
package app.links

data class ProtectionPlanInfoDialogData(
  val learnMoreClickAction: () -> Unit,
)
