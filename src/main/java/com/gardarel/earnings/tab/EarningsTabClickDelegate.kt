/*
 * Actions the earnings list sends on taps; only shareClick carries data, the message.
 */
package com.gardarel.earnings.tab

interface EarningsTabClickDelegate {
    fun howPayoutsWorkClick()
    fun seeTotalBreakdownClick()
    fun seeMonthlyBreakdownClick()
    fun referClick()
    fun shareClick(shareMessage: String)
    fun createListingClick()
    fun connectBankAccountClick()
    fun verifyAccount()
}
