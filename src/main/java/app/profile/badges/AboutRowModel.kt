package app.profile.badges

import android.view.ViewParent
import android.widget.TextView
import androidx.core.view.isVisible
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.google.android.material.button.MaterialButton
import com.gardarel.js.R
import com.gardarel.profile.publicview.PublicProfileRow.AboutRow
import ui.epoxy.BaseEpoxyHolder

/**
 * Epoxy model for [AboutRow].
 *
 * Used by the public host profile screen to:
 * - show the host’s short bio
 * - show a “Message” button when [AboutRow.showMessageButton] is set
 */
class AboutRowModel(
	val item: AboutRow
) : EpoxyModelWithHolder<AboutRowModel.AboutRowHolder>() {

	/* ------------------------------------------------------------
	 * Epoxy wiring
	 * ------------------------------------------------------------ */

	override fun getDefaultLayout() = R.layout.public_profile_about_row

	override fun createNewHolder(parent: ViewParent) = AboutRowHolder()

	override fun bind(holder: AboutRowHolder) {
		with(holder) {
			// ---- Bio ----
			val summary = item.bio
			// A blank bio hides the summary and clears its text, so a reused holder never shows
			// the previous row's bio.
			if (summary == null || summary.isBlank()) {
				tvSummary.isVisible = false
				tvSummary.text = ""
			} else {
				tvSummary.isVisible = true
				tvSummary.text = summary
			}

			val showMessage = item.showMessageButton

			btnMessage.isVisible = showMessage

			// Response time label (only with the message button and when available)
			val responseTime = item.responseTimeText

			// Response time shows only alongside the message button, and a null text hides it even
			// then.
			tvResponseTime.isVisible = showMessage && responseTime != null

			if (showMessage) {
				tvResponseTime.text = responseTime
				// Passing this model with kind 0 routes the click to
				// item.onMessageButtonClicked().
				btnMessage.setOnClickListener(ClickActionListener(this@AboutRowModel, 0))
			}
		}
	}

	/* ------------------------------------------------------------
	 * Holder
	 * ------------------------------------------------------------ */

	class AboutRowHolder : BaseEpoxyHolder() {
		val tvSummary: TextView by bindView(R.id.tvSummary)
		val btnMessage: MaterialButton by bindView(R.id.btnMessage)
		val tvResponseTime: TextView by bindView(R.id.tvResponseTime)
	}
}
