/*
 * Payment helpers that pad leading digits with a zero and decide whether a save-for-future-use
 * option applies to a Stripe intent. They also join choices into an "a, b or c" phrase used by the
 * JWE and JWS error messages, round floats to one decimal, and map label items to their text.
 */
package app.util

import com.stripe.android.model.PaymentIntent
import com.stripe.android.model.SetupIntent
import com.stripe.android.model.StripeIntent
import e80.DigitUtils
import e80.StringUtils
import gd.ValueMapper
import kj.Labels
import ls.EncryptionMethod
import ls.JweAlgorithm
import ls.JwsAlgorithm
import ow.PaymentMetadata
import org.json.JSONObject
import kotlin.math.pow

object StripeUtils : ValueMapper {
    // Prefixes a zero when the leading digits cannot begin a two-digit value from 10 to 12.
    fun formatNumber(input: String): String {
        // For example, "5" becomes "05" and "13" becomes "013", while "12", "1" and "07" stay
        // unchanged.
        return if ((!StringUtils.isBlank(input) && input[0] != '0' && input[0] != '1') || (input.length > 1 && input[0] == '1' && DigitUtils.digitToInt(input[1]) > 2)) "0$input" else input
    }

    fun isSetupFutureUsage(code: String, metadata: PaymentMetadata): Boolean =
        when (val intent = metadata.stripeIntent) {
            is PaymentIntent -> {
                val usage = intent.setupFutureUsage?.let {
                    when (it) {
                        StripeIntent.Usage.OnSession -> true
                        StripeIntent.Usage.OffSession -> true
                        StripeIntent.Usage.OneTime -> false
                    }
                } ?: false

                // The code argument selects the payment method's entry inside the options JSON; a
                // malformed JSON string makes JSONObject throw JSONException.
                val paymentMethodOptionsJsonString = intent.paymentMethodOptionsJsonString
                val setupFutureUsageSet = usage || paymentMethodOptionsJsonString
                    ?.let { JSONObject(it).optJSONObject(code)?.has("setup_future_usage") == true } == true

                // The result is true only when the intent's usage is neither OnSession nor
                // OffSession, the method options lack setup_future_usage, and the metadata allows
                // saving. A SetupIntent always gives false.
                if (setupFutureUsageSet) false else metadata.canSaveForFutureUse
            }

            is SetupIntent -> {
                false
            }
        }

    /**
     * Items are joined by ", " with " or " before the last one. So [a, b, c] gives "a, b or c",
     * [a, b] gives "a or b", and a single item gives just itself.
     */
    fun joinWithOr(items: Collection<Any>): String {
        val builder = StringBuilder()
        val array = items.toTypedArray()
        array.forEachIndexed { i, item ->
            if (i != 0) {
                if (i < array.size - 1) {
                    builder.append(", ")
                } else if (i == array.size - 1) {
                    builder.append(" or ")
                }
            }
            builder.append(item.toString())
        }
        return builder.toString()
    }

    fun roundFloat(f: Float): String {
        // This is always 1, so the multiplier is 10 and one decimal is kept.
        val digitsAfterDecimal = maxOf(1, 0)
        val multiply = 10.0.pow(digitsAfterDecimal.toDouble()).toFloat()
        val multiplied = f * multiply
        val truncated = multiplied.toInt().let {
            // Rounds half up on the scaled value: 2.37 scales to 23.7 and becomes 24, giving
            // "2.4", while 2.34 becomes 23, giving "2.3".
            if (multiplied - it >= 0.5f) it + 1 else it
        }
        val result = truncated / multiply
        return if (digitsAfterDecimal > 0) {
            result.toString()
        } else {
            result.toInt().toString()
        }
    }

    override fun map(p: Any?): Any? {
        // A null argument, or one that is not a Labels.Item, makes the cast throw, and a null text
        // maps to an empty string.
        return (p as Labels.Item).text ?: ""
    }

    fun unsupportedJweEncryptionMessage(
        method: EncryptionMethod,
        expected: Collection<EncryptionMethod>
    ): String = "Unsupported JWE encryption method $method, must be ${joinWithOr(expected)}"

    fun unsupportedJweAlgorithmMessage(
        algorithm: JweAlgorithm,
        expected: Set<JweAlgorithm>
    ): String = "Unsupported JWE algorithm $algorithm, must be ${joinWithOr(expected)}"

    fun unsupportedJwsAlgorithmMessage(
        algorithm: JwsAlgorithm,
        expected: Set<JwsAlgorithm>
    ): String =
        "Unsupported JWS algorithm $algorithm, must be ${joinWithOr(expected)}"
}
