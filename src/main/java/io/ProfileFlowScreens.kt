package io

/** The phone number entry step of the profile's edit flow. */
object ReservationItem : Screen("profile phone entry", AccountGroup.instance)

/** The code entry step of the profile's phone edit flow. */
object PhoneVerificationScreen : Screen("profile phone verification", AccountGroup.instance)

/** The password step of the profile's edit flow. */
object ChangePasswordScreen : Screen("change password", AccountGroup.instance)
