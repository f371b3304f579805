/*
 * An update function for form data: invoking it returns a copy of the given
 * SecondaryContactFormData with address set to value.
 */
package app.checkout.di

import checkout.flow.SecondaryContactFormData

public final class SetAddressLine1Action(
    val value: String,
) : (SecondaryContactFormData) -> SecondaryContactFormData {
    override fun invoke(it: SecondaryContactFormData): SecondaryContactFormData {
        return it.copy(address = value)
    }
}
