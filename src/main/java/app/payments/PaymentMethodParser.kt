/*
 * Converts a payment method JSON object into a Stripe Wallet by matching its type string to a
 * Wallet.Type code and reading the nested object named after that code. Masterpass and Visa
 * Checkout also read billing and shipping addresses, email and name from the nested object. The
 * other types carry only dynamic_last4 from the top level.
 */
package app.payments

import com.stripe.android.core.model.StripeJsonUtils
import com.stripe.android.core.model.parsers.ModelJsonParser
import com.stripe.android.model.Address
import com.stripe.android.model.wallets.Wallet
import org.json.JSONObject

internal class PaymentMethodParser : ModelJsonParser<Wallet> {
    override fun parse(json: JSONObject): Wallet? {
        val typeStr = StripeJsonUtils.optString(json, PaymentMethodJsonKeys.TYPE)
        // A type string that matches no Wallet.Type code makes the whole parse return null.
        val type = Wallet.Type.entries.firstOrNull { it.code == typeStr } ?: return null
        // The nested object must exist even for types that read nothing from it, or parsing
        // returns null.
        val typeJson = json.optJSONObject(type.code) ?: return null

        // Read from the top-level object, not the type-specific one.
        val dynamicLast4 = StripeJsonUtils.optString(json, PaymentMethodJsonKeys.DYNAMIC_LAST4)

        // With no else branch, this when must cover every Wallet.Type entry, so a new entry stops
        // compilation until it is handled here.
        return when (type) {
            Wallet.Type.AmexExpressCheckout -> Wallet.AmexExpressCheckoutWallet(dynamicLast4)
            Wallet.Type.ApplePay -> Wallet.ApplePayWallet(dynamicLast4)
            Wallet.Type.GooglePay -> Wallet.GooglePayWallet(dynamicLast4)
            Wallet.Type.Masterpass -> Wallet.MasterpassWallet(
                billingAddress = typeJson.optJSONObject(PaymentMethodJsonKeys.BILLING_ADDRESS)?.let { parseAddress(it) },
                email = StripeJsonUtils.optString(typeJson, PaymentMethodJsonKeys.EMAIL),
                name = StripeJsonUtils.optString(typeJson, PaymentMethodJsonKeys.NAME),
                shippingAddress = typeJson.optJSONObject(PaymentMethodJsonKeys.SHIPPING_ADDRESS)?.let { parseAddress(it) },
            )
            Wallet.Type.SamsungPay -> Wallet.SamsungPayWallet(dynamicLast4)
            Wallet.Type.VisaCheckout -> Wallet.VisaCheckoutWallet(
                billingAddress = typeJson.optJSONObject(PaymentMethodJsonKeys.BILLING_ADDRESS)?.let { parseAddress(it) },
                email = StripeJsonUtils.optString(typeJson, PaymentMethodJsonKeys.EMAIL),
                name = StripeJsonUtils.optString(typeJson, PaymentMethodJsonKeys.NAME),
                shippingAddress = typeJson.optJSONObject(PaymentMethodJsonKeys.SHIPPING_ADDRESS)?.let { parseAddress(it) },
                dynamicLast4 = dynamicLast4,
            )
            Wallet.Type.Link -> Wallet.LinkWallet(dynamicLast4)
        }
    }

    /**
     * Each field is read with optString, so a missing key leaves that field unset instead of
     * throwing.
     */
    private fun parseAddress(json: JSONObject): Address = Address(
        StripeJsonUtils.optString(json, "city"),
        StripeJsonUtils.optString(json, "country"),
        StripeJsonUtils.optString(json, "line1"),
        StripeJsonUtils.optString(json, "line2"),
        StripeJsonUtils.optString(json, "postal_code"),
        StripeJsonUtils.optString(json, "state"),
    )

    companion object {
        // These keys are read both at the top level and inside the type-specific object.
        private object PaymentMethodJsonKeys {
            const val TYPE = "type"
            const val BILLING_ADDRESS = "billing_address"
            const val EMAIL = "email"
            const val NAME = "name"
            const val SHIPPING_ADDRESS = "shipping_address"
            const val DYNAMIC_LAST4 = "dynamic_last4"
        }
    }
}
