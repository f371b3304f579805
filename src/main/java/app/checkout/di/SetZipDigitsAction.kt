package app.checkout.di

import checkout.flow.SecondaryContactFormData

/**
 * Character.isDigit also accepts non-ASCII digits. For example, "12a-34" is reduced to "1234".
 */
public final class SetZipDigitsAction(
    val value: String,
) : (SecondaryContactFormData) -> SecondaryContactFormData {
    override fun invoke(it: SecondaryContactFormData): SecondaryContactFormData {
        // Only the digits of the input are kept.
        val digits = StringBuilder()
        for (element in value) {
            if (Character.isDigit(element)) {
                digits.append(element)
            }
        }
        // The digits-only string, cut to its first 5 characters, becomes zipCode.
        return it.copy(
            zipCode = digits.toString().take(5)
        )
    }
}
