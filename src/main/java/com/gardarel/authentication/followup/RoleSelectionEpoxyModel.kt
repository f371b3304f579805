/*
 * Shows two role buttons, Renter and Host, and marks the one matching the given role as checked. A
 * click on a button sends that role to the delegate only when it differs from the model's current
 * role. Equality and hashing include the role and the delegate, so a changed role or a new
 * delegate instance counts as a different model.
 */
package com.gardarel.authentication.followup

import android.view.ViewParent
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.google.android.material.button.MaterialButton
import com.gardarel.authentication.R
import com.gardarel.models.UserRole
import com.gardarel.utils.ui.epoxy.KotlinEpoxyHolder

class RoleSelectionEpoxyModel(
  private val selectedRole: UserRole?,
  val clickDelegate: (role: UserRole) -> Unit
) : EpoxyModelWithHolder<RoleSelectionEpoxyModel.ViewHolder>() {

  override fun getDefaultLayout() = R.layout.layout_role_selection

  override fun createNewHolder(parent: ViewParent) = ViewHolder()

  override fun bind(holder: ViewHolder) {
    super.bind(holder)
    // Each branch checks one button and unchecks the other; a null role skips both branches.
    if (selectedRole == UserRole.Renter) {
      holder.renter.isChecked = true
      holder.host.isChecked = false
    } else if (selectedRole == UserRole.Host) {
      holder.host.isChecked = true
      holder.renter.isChecked = false
    }
    holder.renter.setOnClickListener {
      selectRole(UserRole.Renter)
    }
    holder.host.setOnClickListener {
      selectRole(UserRole.Host)
    }
  }

  private fun selectRole(userRole: UserRole) {
    // Clicking the already selected role is ignored. For example, with Host selected, tapping host
    // does nothing, while tapping renter calls clickDelegate(Renter).
    if (selectedRole != userRole) {
      clickDelegate(userRole)
    }
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (javaClass != other?.javaClass) return false
    if (!super.equals(other)) return false

    other as RoleSelectionEpoxyModel

    if (selectedRole != other.selectedRole) return false
    // Lambdas are compared with their own equals, which for an ordinary lambda is identity, so
    // passing a fresh lambda makes two models unequal.
    if (clickDelegate != other.clickDelegate) return false

    return true
  }

  override fun hashCode(): Int {
    var result = super.hashCode()
    // A null role adds 0, which keeps this consistent with equals, where two null roles are equal.
    result = 31 * result + (selectedRole?.hashCode() ?: 0)
    result = 31 * result + clickDelegate.hashCode()
    return result
  }

  inner class ViewHolder : KotlinEpoxyHolder() {
    val renter by bind<MaterialButton>(R.id.renter)
    val host by bind<MaterialButton>(R.id.host)
  }
}
