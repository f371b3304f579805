package contactsupport

import app.ui.theme.ActionButtonData

/**
 * Any row may be null; the finish button data and support callback are always required. The error
 * message is the failed submit's, when no phone row is there to show it.
 */
data class ScreenState(
    val phoneInputRow: SetupRow.PhoneInputRow?,
    val roleSelection: SetupRow.RoleSelection?,
    val toSCheckRow: SetupRow.ToSCheckRow?,
    val errorMessage: String?,
    val finishButtonData: ActionButtonData,
    val onContactSupportClicked: () -> Unit,
)
