package com.gardarel.rentals.rentalDetails

// Define a sealed class to represent the button's state
sealed class CancelButton {
  /**
   * Stateless singletons that carry no payload, so they compare with `is` or `==`.
   */
  object Enabled : CancelButton()

  object Disabled : CancelButton()
}
