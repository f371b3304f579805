/*
 * Adapts an AddressTextListener into a plain (String) -> Unit and passes each value to it
 * unchanged.
 */
package com.gardarel.listings.questionnaire.address

import address.lambdas.AddressTextListener

class SelectionUpdateHandler(
    private val listener: AddressTextListener
) : (String) -> Unit {
    override fun invoke(value: String) = listener(value)
}
