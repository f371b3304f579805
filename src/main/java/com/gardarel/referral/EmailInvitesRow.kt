/*
 * Renders an email-invite row with an input field whose edits go to the delegate, a wrapping set
 * of address pills, and a send button. Each bind detaches the previous text watcher, restores the
 * field text, clears the pill container, then refills it: addFlow creates a fresh Flow helper and
 * bindEmailPill inflates one pill per EmailPill and registers it with that Flow. Edits, pill
 * removals and send taps all go to the ReferralScreenInterface passed in.
 */
package com.gardarel.referral

import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewParent
import android.widget.TextView
import androidx.constraintlayout.helper.widget.Flow
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.view.isVisible
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.gardarel.referral.databinding.LayoutEmailInvitesRowBinding
import com.gardarel.utils.ui.epoxy.KotlinEpoxyHolder

class EmailInvitesRow(
    private val emails: List<EmailPill>,
    private val enterEmailsText: String? = null,
    private val inviteButtonEnabled: Boolean,
    private val clickDelegate: ReferralScreenInterface
) : EpoxyModelWithHolder<EmailInvitesRow.ViewHolder>() {
    /**
     * Set by addFlow on every bind and read by bindEmailPill, so addFlow must run first or the
     * lateinit access fails.
     */
    private lateinit var flow: Flow

    override fun bind(holder: ViewHolder) {
        super.bind(holder)

        val binding = holder.binding
        // Removes the watcher from this holder's last bind before the text changes, so restoring
        // text does not report an edit to the delegate and watchers do not pile up.
        holder.textWatcher?.let { binding.enterEmails.removeTextChangedListener(it) }

        if (enterEmailsText != null) {
            binding.enterEmails.setText(
                enterEmailsText,
            )
            binding.enterEmails.setSelection(enterEmailsText.length)
        } else {
            binding.enterEmails.text.clear()
        }

        val textWatcher = object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                // Every change forwards the field's full current text to the delegate.
                clickDelegate.onEnterEmailsTextChanged(p0)
            }

            override fun afterTextChanged(p0: Editable?) {
            }
        }
        holder.textWatcher = textWatcher
        binding.enterEmails.addTextChangedListener(textWatcher)

        binding.emailPillsContainer.isVisible = emails.isNotEmpty()
        binding.sendButton.isEnabled = inviteButtonEnabled

        // Drops the old pills and the previous Flow, since addFlow builds a new one each bind.
        binding.emailPillsContainer.removeAllViews()

        addFlow(holder)
        emails.forEach { bindEmailPill(it, holder) }

        binding.sendButton.setOnClickListener {
            val emailsText = binding.enterEmails.text
            // Blank input such as "   " is sent as null; otherwise the raw text is passed
            // unchanged.
            val enterEmails = if (emailsText.isNullOrBlank().not()) {
                emailsText.toString()
            } else {
                null
            }
            clickDelegate.onSendInvites(enterEmails)
        }
    }

    /**
     * Builds a Flow filling the container with grid_2 padding and gaps and zero horizontal bias,
     * then pins it to all four container edges.
     */
    private fun addFlow(holder: ViewHolder) {
        val marginGrid =
            holder.context.resources.getDimensionPixelSize(R.dimen.grid_2)
        flow = Flow(holder.context).apply {
            id = View.generateViewId()
            layoutParams = ViewGroup.LayoutParams(MATCH_PARENT, MATCH_PARENT)
            setPadding(marginGrid)
            setVerticalGap(marginGrid)
            setHorizontalGap(marginGrid)
            setWrapMode(1) /*CHAIN*/
            setHorizontalStyle(2)
            setHorizontalBias(0f)
        }

        holder.binding.emailPillsContainer.addView(flow)
        // Cloning captures the container's current constraints, including the just-added Flow, so
        // applyTo keeps them while adding the edge connections.
        ConstraintSet().apply {
            clone(holder.binding.emailPillsContainer)
            connect(flow.id, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP)
            connect(flow.id, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM)
            connect(flow.id, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START)
            connect(flow.id, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END)
            applyTo(holder.binding.emailPillsContainer)
        }
    }

    private fun bindEmailPill(newEmailPill: EmailPill, holder: ViewHolder) {
        val pillLayout = LayoutInflater.from(holder.context).inflate(
            com.gardarel.referral.R.layout.email_address_pill,
            holder.binding.emailPillsContainer,
            false
        )

        // Wrap-content params let each pill size to its text inside the Flow.
        pillLayout.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )

        val emailAddress = pillLayout.findViewById<TextView>(com.gardarel.referral.R.id.email_address)
        emailAddress.text = newEmailPill.email

        if (newEmailPill.isValid.not()) {
            emailAddress.setTextColor(holder.context.getColor(R.color.red_70_dynamic))
        }

        val removeEmailAddress =
            pillLayout.findViewById<View>(com.gardarel.referral.R.id.remove_email_address)
        removeEmailAddress.setOnClickListener {
            clickDelegate.removeEmail(newEmailPill)
        }

        // A unique id is required because the Flow tracks its referenced views by id.
        pillLayout.id = View.generateViewId()

        holder.binding.emailPillsContainer.addView(pillLayout)

        // The pill must be both a child of the container and registered with the Flow for the Flow
        // to position it.
        flow.addView(pillLayout)
    }

    override fun getDefaultLayout() = R.layout.layout_email_invites_row

    override fun createNewHolder(viewParent: ViewParent) = ViewHolder()

    /**
     * binding is created lazily from the holder's view on first use; textWatcher holds the
     * listener from the latest bind so the next bind can remove it.
     */
    inner class ViewHolder : KotlinEpoxyHolder() {
        val binding by lazy { LayoutEmailInvitesRowBinding.bind(view) }
        var textWatcher: TextWatcher? = null
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        if (!super.equals(other)) return false

        other as EmailInvitesRow

        if (emails != other.emails) return false
        if (enterEmailsText != other.enterEmailsText) return false
        if (inviteButtonEnabled != other.inviteButtonEnabled) return false
        // A delegate that is not equal makes the whole model differ, so Epoxy rebinds it.
        if (clickDelegate != other.clickDelegate) return false

        return true
    }

    override fun hashCode(): Int {
        var result = super.hashCode()
        result = 31 * result + emails.hashCode()
        result = 31 * result + (enterEmailsText?.hashCode() ?: 0)
        result = 31 * result + inviteButtonEnabled.hashCode()
        result = 31 * result + clickDelegate.hashCode()
        return result
    }
}
