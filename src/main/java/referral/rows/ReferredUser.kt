/*
 * Pairs a referral with the name, initials and photo URL that its row displays.
 */
package referral.rows

import com.gardarel.models.Referral

data class ReferredUser(val referral: Referral,
                        val name: String?,
                        val initials: String?,
                        val profilePhotoUrl: String)
