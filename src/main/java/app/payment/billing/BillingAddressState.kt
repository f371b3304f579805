/*
 * Builds a UI state holder that pairs the current billing address fields with the list of
 * selectable state names and one update callback per field. The nested factory creates it from a
 * possibly null BillingAddress and passes the state names and callbacks through unchanged.
 */
package app.payment.billing

data class BillingAddressState(
  val street1: String?,
  val street2: String?,
  val city: String?,
  val state: String?,
  val zipCode: String?,
  val allStateNames: List<String>,
  val onAddress1Updated: Function1<String, Unit>,
  val onAddress2Updated: Function1<String, Unit>,
  val onCityUpdated: Function1<String, Unit>,
  val onStateUpdated: Function1<String, Unit>,
  val onZipCodeUpdated: Function1<String, Unit>
) {
  public object BillingAddressStateFactory {
	/**
	 * A null address leaves all five text fields null because each one is read with a safe call.
	 */
	fun create(
	  address: BillingAddress?,
	  allStateNames: List<String>,
	  onAddress1Updated: Function1<String, Unit>,
	  onAddress2Updated: Function1<String, Unit>,
	  onCityUpdated: Function1<String, Unit>,
	  onStateUpdated: Function1<String, Unit>,
	  onZipCodeUpdated: Function1<String, Unit>
	): BillingAddressState = BillingAddressState(
	  street1 = address?.street1,
	  street2 = address?.street2,
	  city = address?.city,
	  state = address?.state,
	  zipCode = address?.zipCode,
	  allStateNames = allStateNames,
	  onAddress1Updated = onAddress1Updated,
	  onAddress2Updated = onAddress2Updated,
	  onCityUpdated = onCityUpdated,
	  onStateUpdated = onStateUpdated,
	  onZipCodeUpdated = onZipCodeUpdated
	)
  }
}
