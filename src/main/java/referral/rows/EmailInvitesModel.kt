/*
 * Renders the email-invite row: a text field, a wrapping set of removable address pills, a send
 * button and a preview link. Each bind resets the field from prefill, attaches a fresh watcher
 * that reports every text change to clickDelegate, and rebuilds all pills inside a new Flow
 * helper. The send, remove and preview clicks are all forwarded to the same delegate.
 */
package referral.rows

import rows.ReferralScreenInterface
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.view.ViewParent
import android.widget.TextView
import androidx.constraintlayout.helper.widget.Flow
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.view.isVisible
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.gardarel.js.R
import com.gardarel.js.databinding.LayoutEmailInvitesRowBinding
import ui.epoxy.BaseEpoxyHolder

class EmailInvitesModel(
  val emails: List<EmailPill>,
  val prefill: String?,
  val canSend: Boolean,
  val clickDelegate: ReferralScreenInterface,
) : EpoxyModelWithHolder<EmailInvitesModel.EmailInvitesHolder>() {
  override fun getDefaultLayout() = R.layout.layout_email_invites_row

  override fun createNewHolder(viewParent: ViewParent): EmailInvitesHolder = EmailInvitesHolder()

  inner class EmailInvitesHolder : BaseEpoxyHolder() {
    val binding: LayoutEmailInvitesRowBinding by lazy { LayoutEmailInvitesRowBinding.bind(view) }
    // Kept on the holder so the next bind can detach it; null until the first bind.
    var textWatcher: TextWatcher? = null
  }

  /**
   * Replaced with a new Flow on every bind; reading it before the first bind throws
   * UninitializedPropertyAccessException.
   */
  lateinit var flow: Flow

  override fun bind(holder: EmailInvitesHolder) {
    with(holder.binding) {
      // Detaching the old watcher before setText keeps the prefill from firing
      // onEmailInputChanged, and keeps a recycled holder from stacking watchers.
      holder.textWatcher?.let { enterEmails.removeTextChangedListener(it) }
      if (prefill != null) {
        enterEmails.setText(prefill)
        enterEmails.setSelection(prefill.length)
      } else {
        enterEmails.text.clear()
      }
      holder.textWatcher =
        object : TextWatcher {
          override fun beforeTextChanged(sequence: CharSequence?, start: Int, count: Int, after: Int) {}
          override fun onTextChanged(sequence: CharSequence?, start: Int, before: Int, count: Int) {
            clickDelegate.onEmailInputChanged(sequence)
          }

          override fun afterTextChanged(editable: Editable?) {}
        }.also { enterEmails.addTextChangedListener(it) }

      emailPillsContainer.isVisible = emails.isNotEmpty()
      sendButton.isEnabled = canSend
      // Drops the previous bind's Flow and pills so they are not duplicated.
      emailPillsContainer.removeAllViews()

      val gridUnit = holder.context.resources.getDimensionPixelSize(R.dimen.grid_2)

      // The pills are laid out by a Flow helper that is rebuilt on every bind
      flow = Flow(holder.context)
      // The Flow and each pill need ids because ConstraintSet connections and Flow references are
      // made by view id.
      flow.id = View.generateViewId()
      flow.layoutParams = ViewGroup.LayoutParams(MATCH_PARENT, MATCH_PARENT)
      flow.setPadding(gridUnit)
      flow.setVerticalGap(gridUnit)
      flow.setHorizontalGap(gridUnit)
      flow.setWrapMode(Flow.WRAP_CHAIN)
      flow.setHorizontalStyle(Flow.CHAIN_PACKED)
      flow.setHorizontalBias(0F)
      emailPillsContainer.addView(flow)

      val set = ConstraintSet()
      // clone copies the container's current constraints, so the four connects pin the new Flow to
      // the parent edges without losing the others when applyTo runs.
      set.clone(emailPillsContainer)
      set.connect(flow.id, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP)
      set.connect(
        flow.id,
        ConstraintSet.BOTTOM,
        ConstraintSet.PARENT_ID,
        ConstraintSet.BOTTOM,
      )
      set.connect(flow.id, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START)
      set.connect(flow.id, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END)
      set.applyTo(emailPillsContainer)

      emails.forEach { pill ->
        val pillView =
          LayoutInflater.from(holder.context).inflate(R.layout.email_address_pill, emailPillsContainer, false)
        pillView.layoutParams = ViewGroup.LayoutParams(WRAP_CONTENT, WRAP_CONTENT)
        pillView.findViewById<TextView>(R.id.email_address)!!.apply {
          text = pill.email
          // Invalid addresses stay in the list but show in red; newly inflated valid pills keep
          // the layout's color.
          if (!pill.isValid) {
            setTextColor(holder.context.getColor(R.color.red_70_dynamic))
          }
        }
        pillView.findViewById<View>(R.id.remove_email_address)!!.setOnClickListener { clickDelegate.removeEmail(pill) }
        pillView.id = View.generateViewId()
        emailPillsContainer.addView(pillView)
        // The pill is added to the container first, then referenced by the Flow, which positions
        // it by its id.
        flow.addView(pillView)
      }
      sendButton.setOnClickListener {
        clickDelegate.sendInvite(
          if (enterEmails.text?.isNotBlank() == true) {
            enterEmails.text.toString()
          } else {
            null
          }
        )
      }
      previewEmail.setOnClickListener {
        clickDelegate.openEmailPreview()
      }
    }
  }

  /**
   * Equal only for the same class, equal Epoxy base state and equal emails, prefill, canSend and
   * clickDelegate.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (javaClass != other?.javaClass) return false
    if (!super.equals(other)) return false
    other as EmailInvitesModel
    if (emails != other.emails) return false
    if (prefill != other.prefill) return false
    if (canSend != other.canSend) return false
    if (clickDelegate != other.clickDelegate) return false
    return true
  }

  /**
   * Mixes the base hash with each field compared in equals, using the multiplier 31.
   */
  override fun hashCode(): Int {
    var result = super.hashCode()
    result = 31 * result + emails.hashCode()
    result = 31 * result + (prefill?.hashCode() ?: 0)
    result = 31 * result + canSend.hashCode()
    result = 31 * result + clickDelegate.hashCode()
    return result
  }
}
