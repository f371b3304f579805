/*
 * Wraps an integer count of cents with addition, subtraction and conversion to dollars for
 * locale-aware currency text.
 */
package com.gardarel.models

import com.gardarel.utils.formattedCurrency
import java.util.Locale

// Amount is held in cents
class Money(
    val amt: Int
) {
    operator fun plus(added: Money): Money {
        return Money(amt + added.amt);
    }

    operator fun minus(subtracted: Money): Money {
        return Money(amt - subtracted.amt);
    }

    fun formattedCurrency(locale: Locale): String {
        return toDollars().formattedCurrency(locale)
    }

    /**
     * Divides as Double, so 1999 cents becomes 19.99.
     */
    fun toDollars(): Double {
        return amt.toDouble() / 100;
    }
}
