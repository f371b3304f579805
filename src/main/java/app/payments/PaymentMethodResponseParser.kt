/*
 * Builds CardMetadata for the given bin from the account ranges in a response's data array,
 * skipping entries the account range parser does not return.
 */
package app.payments

import com.stripe.android.cards.Bin
import com.stripe.android.core.model.StripeModel
import com.stripe.android.core.model.parsers.ModelJsonParser
import com.stripe.android.model.AccountRange
import com.stripe.android.model.CardMetadata
import org.json.JSONArray
import org.json.JSONObject

class PaymentMethodResponseParser(
    private val bin: Bin,
) : ModelJsonParser<StripeModel> {
    private val accountRangeParser = AccountRangeJsonParser()

    override fun parse(json: JSONObject): StripeModel {
        // A missing data array counts as empty, which gives metadata with no ranges.
        val dataJson = json.optJSONArray(PaymentMethodsJson.DATA) ?: JSONArray()
        val paymentMethods = mutableListOf<AccountRange>()
        for (i in 0 until dataJson.length()) {
            // getJSONObject throws if an element is not an object, and null parse results are
            // dropped.
            accountRangeParser.parse(dataJson.getJSONObject(i))?.let { paymentMethods.add(it) }
        }
        return CardMetadata(bin, paymentMethods)
    }

    private companion object {
        internal object PaymentMethodsJson {
            const val DATA = "data"
        }
    }
}
