package app.models

import com.gardarel.models.UserMetadataItem

/**
 * A/B test flags read from the user metadata items.
 */

/**
 * A/B Test for Elevated Host Standards
 * [UserMetadataItem.key] is [ProfileAttributeKey.ElevatedHostStandardsKey]
 * [UserMetadataItem.value] is "treatment" for treatment
 */
fun List<UserMetadataItem>.isElevatedHostStandardsTreatment(): Boolean {
  // Exact, case-sensitive match; a missing item yields false.
  return findItem(ProfileAttributeKey.ElevatedHostStandardsKey.INSTANCE)?.value == "treatment"
}

/**
 * A/B Test for Smart Pricing Range
 * [UserMetadataItem.key] is [ProfileAttributeKey.MeltaFenRangeKey]
 * [UserMetadataItem.value] is "treatment" for treatment
 */
fun List<UserMetadataItem>.isMeltaFenRangeTreatment(): Boolean {
  return findItem(ProfileAttributeKey.MeltaFenRangeKey.INSTANCE)?.value == "treatment"
}

fun List<UserMetadataItem>.findItem(key: ProfileAttributeKey): UserMetadataItem? {
  // Matches on the enum constant's name; with duplicate keys the first item wins.
  return this.find { it.key == key.name }
}

/**
 * @return true if the user metadata flag exists and its value is 'true', otherwise false.
 */
fun List<UserMetadataItem>.isQmiEligible(): Boolean {
  val value = findItem(ProfileAttributeKey.QmiEligibleKey.INSTANCE)?.value
  // Any letter case of "true" counts; a missing item gives null, which yields false.
  return value.toBoolean()
}

fun List<UserMetadataItem>.isVersion202307(): Boolean {
  return findItem(ProfileAttributeKey.InviteBountyVersionKey.INSTANCE)?.value == "202307"
}

/**
 * @return true if the user metadata flag exists and its value is 'true', otherwise false.
 */
fun List<UserMetadataItem>.hasTopHostStatus(): Boolean {
  val value = findItem(ProfileAttributeKey.TopHostStatusKey.INSTANCE)?.value
  return value.toBoolean()
}
