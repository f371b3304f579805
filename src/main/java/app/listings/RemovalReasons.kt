package app.listings

import com.gardarel.js.R

/** The reasons a host gives for taking listings down: [reasons] to deactivate them, [all] to delete them. */
object RemovalReasons {
    val reasons = listOf(
        RemovalReason(R.string.removal_reason_using_space, "using_space", false),
        RemovalReason(R.string.removal_reason_temporarily_unavailable, "temporarily_unavailable", false),
        RemovalReason(R.string.removal_reason_not_enough_bookings, "not_enough_bookings", false),
        RemovalReason(R.string.removal_reason_other, "other", true),
    )

    val all = listOf(
        RemovalReason(R.string.removal_reason_sold_or_moved, "sold_or_moved", false),
        RemovalReason(R.string.removal_reason_duplicate, "duplicate_listing", false),
        RemovalReason(R.string.removal_reason_not_enough_bookings, "not_enough_bookings", false),
        RemovalReason(R.string.removal_reason_other, "other", true),
    )
}
