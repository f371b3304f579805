/*
 * Holds a secondary contact form. Every field is optional and defaults to null, so
 * SecondaryContactFormData() is an empty form.
 */
package checkout.flow

data class SecondaryContactFormData(
    val firstName: String? = null,
    val lastName: String? = null,
    val address: String? = null,
    val city: String? = null,
    val state: String? = null,
    val zipCode: String? = null,
    val phoneNumber: String? = null,
    val email: String? = null,
    val signature: String? = null,
)
