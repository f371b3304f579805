/*
 * Bottom sheet showing a contact form that passes value changes to the supplied callback and
 * dismisses itself when asked.
 */
package app.checkout.di

import androidx.compose.runtime.Composable
import app.selection.ComposeBottomSheetDialogFragment
import app.ui.theme.ContentContainer

class PaymentSectionComposable(
	private val onValueChanged: (String) -> Unit
) : ComposeBottomSheetDialogFragment() {
	@Composable
	override fun content() {
		ContentContainer {
			ContactForm(onValueChange = onValueChanged, onDismiss = ::dismiss)
		}
	}
}
