package app.profile.badges

import android.view.View

/**
 * Click listener that either runs the message action of an [AboutRowModel] (kind 0)
 * or invokes the given action (any other kind).
 */
class ClickActionListener(val target: Any, val kind: Int): View.OnClickListener {
	override fun onClick(v: View?) {
		// Kind picks how target is cast on click; a target that doesn't match its kind throws
		// ClassCastException.
		when (kind) {
			0 -> {
				val model = target as AboutRowModel
				model.item.onMessageButtonClicked()
			}

			else -> {
				val function = target as Function0<Unit>
				function()
			}
		}
	}
}
