package app.dialog

/**
 * Data class for managing exit confirmation logic.
 */
data class ExitConfirmationData(
    val innerText: String,
    val displayNumberStepsLeft: Boolean,
    val onExitConfirmedAction: () -> Unit,
)
