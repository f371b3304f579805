/*
 * Builds the Epoxy list item for the chat safety banner: bind fills the title, tints the trailing
 * learn-more phrase and makes the whole banner clickable.
 */
package app.chat.callbacks

import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.ViewParent
import android.widget.TextView
import animation.resolveThemeColor
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.gardarel.js.R
import ui.epoxy.BaseEpoxyHolder

class SafetyBannerModel(
    val chatDialogFragment: ChatClickDelegate
) : EpoxyModelWithHolder<SafetyBannerModel.BannerHolder>() {

    override fun getDefaultLayout(): Int = R.layout.layout_chat_safety_banner

    override fun createNewHolder(parent: ViewParent): BannerHolder = BannerHolder()

    override fun bind(holder: BannerHolder) {
        val mainText = holder.context.getString(R.string.neighbor_messaging_payments_keep_you_and_your_items_safe_and_protected)
        val learnMore = holder.context.getString(R.string.learn_more)

        // Main text followed by the "learn more" text
        val fullMessage = "$mainText $learnMore"

        val tintColor = holder.context.resolveThemeColor(R.color.blue_60_dynamic)

        val spannable = SpannableString(fullMessage)

        // Only the "learn more" part is tinted
        spannable.setSpan(
            ForegroundColorSpan(tintColor),
            mainText.length,
            spannable.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        holder.title.text = spannable

        // Each bind attaches a new listener built from this model, replacing the one left on a
        // reused view.
        holder.view.setOnClickListener(RetryClickListener(this))
    }

    class BannerHolder : BaseEpoxyHolder() {
        val title by bindView<TextView>(R.id.title)
    }
}
