package io

/** The booking-requested screen that ends checkout, in the checkout questionnaire group. */
object CheckoutCongratsScreen : Screen("congrats", ScreenGroup("checkout questionnaire"))
