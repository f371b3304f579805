/*
 * Holds the nullable street, city, state and zip fields of a billing address.
 */
package app.payment.billing

data class BillingAddress(
  val street1: String?,
  val street2: String?,
  val city: String?,
  val state: String?,
  val zipCode: String?
)
