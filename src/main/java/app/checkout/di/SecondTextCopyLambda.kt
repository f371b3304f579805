package app.checkout.di

import checkout.flow.SecondaryContactFormData

/**
 * Returns a copy with only lastName set to value. Other fields are unchanged.
 */
class SecondTextCopyLambda(
    val value: String,
) : (SecondaryContactFormData) -> SecondaryContactFormData {
    override fun invoke(it: SecondaryContactFormData): SecondaryContactFormData = it.copy(lastName = value)
}
