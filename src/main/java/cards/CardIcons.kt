package cards

import com.gardarel.js.R

/**
 * Icon for a card brand as the payments API names it. Brand names must match exactly, including
 * case; any other name gets the generic card icon.
 */
fun cardIconFor(brand: String): Int =
    when (brand) {
        "American Express" -> R.drawable.cc_amex
        "Discover" -> R.drawable.cc_discover
        "MasterCard" -> R.drawable.cc_mastercard
        "Visa" -> R.drawable.cc_visa
        else -> R.drawable.ic_credit_card
    }
