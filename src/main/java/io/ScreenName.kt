package io

/** The screens that are logged by name when they show. */
object ScreenName {
    val PROFILE_GOVT_ID = Screen("government id", ProfileGroup.instance)
    val RENTAL_DETAIL = Screen("rental detail", RentalsGroup.instance)
    val RENTAL_REVIEW = Screen("rental review", ReviewGroup.instance)
}
