/*
 * Epoxy model for the screen shown when an email was verified for a different user than the one
 * logged in. It takes a DifferentAccountVerified item and two callbacks. bind fills both avatars,
 * both names, the body text and the two button labels from the logged-in and verified users, then
 * wires each button to its callback.
 */
package com.gardarel.android.ui.emailconfirmation

import android.view.ViewParent
import android.widget.Button
import android.widget.TextView
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.gardarel.android.R
import com.gardarel.utils.ui.avatar.AvatarView
import com.gardarel.utils.ui.epoxy.KotlinEpoxyHolder

class DifferentAccountVerifiedModel(
  private val item: EmailConfirmationItem.DifferentAccountVerified,
  private val onContinueClick: () -> Unit,
  private val onSwitchAccountClick: (String) -> Unit
) : EpoxyModelWithHolder<DifferentAccountVerifiedModel.ViewHolder>() {

  class ViewHolder : KotlinEpoxyHolder() {
    val avatarViewLoggedInUser: AvatarView by bind(R.id.avatarViewLoggedInUser)
    val avatarViewVerifiedUser: AvatarView by bind(R.id.avatarViewVerifiedUser)
    val tvLoggedInName: TextView by bind(R.id.tvLoggedInName)
    val tvVerifiedName: TextView by bind(R.id.tvVerifiedName)
    val tvBody: TextView by bind(R.id.tvBody)
    val btnSwitchAccount: Button by bind(R.id.btnSwitchAccount)
    val btnContinue: Button by bind(R.id.btnContinue)
  }

  override fun getDefaultLayout(): Int = R.layout.layout_different_account_verified

  override fun createNewHolder(parent: ViewParent): ViewHolder = ViewHolder()

  override fun bind(holder: ViewHolder) {
    super.bind(holder)

    val resources = holder.view.resources
    // Uses the URL of the profile photo object when it is present and otherwise falls back to the
    // profilePhotoUrl field, with the user's initials passed alongside.
    holder.avatarViewLoggedInUser.loadPhoto(
      item.loggedInUser.initials(),
      item.loggedInUser.profilePhoto?.url ?: item.loggedInUser.profilePhotoUrl
    )
    holder.avatarViewVerifiedUser.loadPhoto(
      item.verifiedUser.initials(),
      item.verifiedUser.profilePhoto?.url ?: item.verifiedUser.profilePhotoUrl
    )
    holder.tvLoggedInName.text = item.loggedInUser.name(true)
    holder.tvVerifiedName.text = item.verifiedUser.name(true)
    // The body string takes three format arguments in this order: the verified user's email, then
    // the logged-in user's name, then the logged-in user's email.
    holder.tvBody.text = resources.getString(
      R.string.different_account_verified_dialog_body,
      item.verifiedUser.email,
      item.loggedInUser.name(true),
      item.loggedInUser.email
    )
    holder.btnContinue.text =
      resources.getString(R.string.continue_as_X, item.loggedInUser.name(true))
    holder.btnSwitchAccount.text =
      resources.getString(R.string.sign_in_as_X, item.verifiedUser.name(true))

    holder.btnContinue.setOnClickListener { onContinueClick() }
    // A null email on the verified user reaches the callback as an empty string, so the callback
    // never gets null.
    holder.btnSwitchAccount.setOnClickListener { onSwitchAccountClick(item.verifiedUser.email ?: "") }
  }
}
