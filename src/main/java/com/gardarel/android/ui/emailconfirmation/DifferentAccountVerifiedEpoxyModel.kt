/*
 * Fills a two-user layout from a DifferentAccountVerified state. Each user gets an avatar and a
 * compact name, and the body sentence uses details of both. The two buttons are labelled with one
 * user's name each. Their clicks go to listeners constructed with this model, which also holds the
 * onContinueClick and onEmailSubmit lambdas passed in by the controller.
 */
package com.gardarel.android.ui.emailconfirmation

import android.view.ViewParent
import android.widget.Button
import android.widget.TextView
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.gardarel.js.R
import com.gardarel.utils.ui.avatar.AvatarView
import app.emailconfirmation.handlers.BackClickListener
import app.emailconfirmation.handlers.ResendClickListener
import ui.epoxy.BaseEpoxyHolder

/**
 * Epoxy model displayed when the email was verified under
 * a different account than the one currently signed in.
 *
 * Shows both the logged-in user and the account that was verified,
 * giving the user the option to continue or sign in to the other account.
 */
class DifferentAccountVerifiedEpoxyModel(
    val item: EmailConfirmationState.DifferentAccountVerified,
    val onContinueClick: () -> Unit,
    val onEmailSubmit: (email: String) -> Unit,
) : EpoxyModelWithHolder<DifferentAccountVerifiedEpoxyModel.DifferentAccountVerifiedHolder>() {
    override fun getDefaultLayout(): Int = R.layout.layout_different_account_verified
    override fun createNewHolder(parent: ViewParent): DifferentAccountVerifiedHolder = DifferentAccountVerifiedHolder()

    class DifferentAccountVerifiedHolder : BaseEpoxyHolder() {
        val avatarViewLoggedInUser: AvatarView by bindView(R.id.avatarViewLoggedInUser)
        val avatarViewVerifiedUser: AvatarView by bindView(R.id.avatarViewVerifiedUser)
        val tvLoggedInName: TextView by bindView(R.id.tvLoggedInName)
        val tvVerifiedName: TextView by bindView(R.id.tvVerifiedName)
        val tvBody: TextView by bindView(R.id.tvBody)
        val btnSwitchAccount: Button by bindView(R.id.btnSwitchAccount)
        val btnContinue: Button by bindView(R.id.btnContinue)
    }

    override fun bind(holder: DifferentAccountVerifiedHolder) {
        val res = holder.view.resources
        // Destructuring goes by constructor order and skips successMessage, so reordering the
        // state's fields would swap which user is which here.
        val (_, loggedInUser, verifiedUser) = item

        // The avatar falls back to resolvedPhotoUrl when profilePhoto is null or its displayUrl is
        // null.
        holder.avatarViewLoggedInUser.setInitialsAndUrl(
            loggedInUser.initials,
            loggedInUser.profilePhoto?.displayUrl ?: loggedInUser.resolvedPhotoUrl,
        )
        holder.avatarViewVerifiedUser.setInitialsAndUrl(
            verifiedUser.initials,
            verifiedUser.profilePhoto?.displayUrl ?: verifiedUser.resolvedPhotoUrl,
        )

        holder.tvLoggedInName.text = loggedInUser.formatName(compactForm = true)
        holder.tvVerifiedName.text = verifiedUser.formatName(compactForm = true)

        // Arguments are passed as verified email, then logged-in name, then logged-in email, and
        // they must match the placeholder order in the string resource.
        holder.tvBody.text = res.getString(
            R.string.different_account_verified_dialog_body,
            verifiedUser.email,
            loggedInUser.formatName(compactForm = true),
            loggedInUser.email,
        )

        // Continue is labelled with the signed-in user's name and switch with the verified user's
        // name, matching the two avatars above.
        holder.btnContinue.text = res.getString(
            R.string.continue_as_X,
            loggedInUser.formatName(compactForm = true),
        )
        holder.btnSwitchAccount.text = res.getString(
            R.string.sign_in_as_X,
            verifiedUser.formatName(compactForm = true),
        )

        // Both listeners are replaced on every bind, so a recycled holder never keeps a previous
        // model's handlers.
        holder.btnContinue.setOnClickListener(BackClickListener(this))
        holder.btnSwitchAccount.setOnClickListener(ResendClickListener(this))
    }
}
