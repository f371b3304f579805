/*
 * Starts the fragment's inquiry launcher with the given user's first name, last name and phone
 * number.
 */
package app.profile.govtid

import com.gardarel.models.User
import com.gardarel.profile.edit.flow.steps.govtid.ProfileGovtIDFragment

class GovtIdPersonaLambda(private val fragment: ProfileGovtIDFragment) : (User) -> Unit {
  override fun invoke(u: User) = fragment.launcher.launchInquiry(fragment.inquiryLauncher, u.firstName, u.lastName, u.phoneNumber)
}
