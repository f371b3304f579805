/*
 * Models the optional onboarding steps as immutable rows, each holding its current values and
 * callbacks back into the view model.
 */
package contactsupport

import app.selection.SelectionOption
import com.gardarel.models.UserRole

sealed class SetupRow {
    data class PhoneInputRow(
        val text: String,
        val isValidPhoneEntered: Boolean,
        val errorMessage: String?,
        val onPhoneUpdated: (String) -> Unit
    ) : SetupRow()

    /**
     * Holds only the checkbox state; the link targets come from the callbacks.
     */
    data class ToSCheckRow(
        val isChecked: Boolean,
        val onCheckChanged: () -> Unit,
        val onToSWebPageLinkClicked: () -> Unit,
        val onPPWebPageLinkClicked: () -> Unit
    ) : SetupRow()

    data class RoleSelection(
        val roleOptions: List<SelectionOption<UserRole>>,
    ) : SetupRow()
}
