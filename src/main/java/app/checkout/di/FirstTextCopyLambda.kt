package app.checkout.di

import checkout.flow.SecondaryContactFormData

/**
 * Returns a copy with only firstName set to value. Other fields are unchanged.
 */
class FirstTextCopyLambda(
    val value: String,
) : (SecondaryContactFormData) -> SecondaryContactFormData {
    override fun invoke(it: SecondaryContactFormData): SecondaryContactFormData = it.copy(firstName = value)
}
