/*
 * An update function for form data: invoking it returns a copy of the given
 * SecondaryContactFormData with state set to value.
 */
package app.checkout.di

import checkout.flow.SecondaryContactFormData

public final class SetCityAction(
    val value: String,
) : (SecondaryContactFormData) -> SecondaryContactFormData {
    override fun invoke(it: SecondaryContactFormData): SecondaryContactFormData {
        return it.copy(state = value)
    }
}
