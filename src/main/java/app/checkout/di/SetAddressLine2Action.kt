/*
 * An update function for form data: invoking it returns a copy of the given
 * SecondaryContactFormData with city set to value.
 */
package app.checkout.di

import checkout.flow.SecondaryContactFormData

public final class SetAddressLine2Action(
    val value: String,
) : (SecondaryContactFormData) -> SecondaryContactFormData {
    override fun invoke(it: SecondaryContactFormData): SecondaryContactFormData {
        return it.copy(city = value)
    }
}
