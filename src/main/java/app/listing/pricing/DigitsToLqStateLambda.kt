package app.listing.pricing

import com.gardarel.repositories.network.listing.LQDataBundle

/**
 * Keeps only the digits of the entered text and pushes an updated bundle
 * when the parsed price differs from the one in the current state.
 */
class DigitsToLqStateLambda(private val owner: PriceViewModel) : (String) -> Unit {
    override fun invoke(digits: String) {
        val charArray = digits.toCharArray()
        val arrayList = ArrayList<Char>()
        for (c in charArray) {
            // Character.isDigit also accepts non-ASCII Unicode digits. For example, "a1b2" keeps
            // "12".
            if (Character.isDigit(c)) {
                arrayList.add(c)
            }
        }
        val priceText = arrayList.joinToString("").take(5)
        // Text that does not parse as a number gives null here.
        val price = priceText.toDoubleOrNull()
        val bundleLive = owner.bundleLive
        val value = bundleLive.value
        val currentPrice = value?.lqState?.minimumSmartPriceDollars
        // Nothing is pushed when the parsed price equals the current one.
        if (price != currentPrice) {
            val bundle = owner.mutableBundle
            // If no bundle is present, value2 is null and l receives null.
            val value2 = bundleLive.value
            bundle.value = value2?.copyWithLQStateUpdate { copy(minimumSmartPriceDollars = price) }
        }
    }
}
