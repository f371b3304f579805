/*
 * Shows an error row with an optional message and a retry button. On each bind the button gets a
 * new RetryClickListener built around this model, so a click runs this model's onRetryClick.
 */
package listings.questionnaire.rows

import android.view.View
import android.view.ViewParent
import android.widget.TextView
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.google.android.material.button.MaterialButton
import com.gardarel.js.R
import ui.epoxy.BaseEpoxyHolder

class RetryModel(
    private val message: String?,
    internal val onRetryClick: () -> Unit
) : EpoxyModelWithHolder<RetryModel.RetryHolder>() {

    override fun getDefaultLayout(): Int = R.layout.lq_retry_row

    override fun createNewHolder(parent: ViewParent) = RetryHolder()

    override fun bind(holder: RetryHolder) {

        holder.tvMessage.text = message
        // A null, empty or whitespace-only message hides the text view entirely instead of leaving
        // a blank line.
        holder.tvMessage.visibility = if (message.isNullOrBlank()) View.GONE else View.VISIBLE
        holder.btnRetry.setOnClickListener(RetryClickListener(this))

    }

    class RetryHolder : BaseEpoxyHolder() {
        val btnRetry by bindView<MaterialButton>(R.id.btnRetry)
        val tvMessage by bindView<TextView>(R.id.tvMessage)
    }

}
