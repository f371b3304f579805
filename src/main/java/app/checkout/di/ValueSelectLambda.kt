package app.checkout.di

import app.ui.widgets.SemanticsScope

/**
 * Lambda that reports the value and then calls onSelected, if selected.
 */
class ValueSelectLambda(
	private val value: String,
	private val onSelected: () -> Unit,
	private val onValueChanged: (String) -> Unit,
	private val isSelected: Boolean
) : (SemanticsScope) -> Unit {
	override fun invoke(scope: SemanticsScope) {
		// An unselected item does nothing, and the value is reported before onSelected runs.
		if (isSelected) {
			onValueChanged(value)
			onSelected()
		}
	}
}
