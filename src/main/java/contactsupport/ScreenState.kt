package contactsupport

import app.ui.theme.ActionButtonData

/**
 * Any row may be null; the finish button data and support callback are always required.
 */
data class ScreenState(
    val phoneInputRow: SetupRow.PhoneInputRow?,
    val roleSelection: SetupRow.RoleSelection?,
    val toSCheckRow: SetupRow.ToSCheckRow?,
    val finishButtonData: ActionButtonData,
    val onContactSupportClicked: () -> Unit,
)
