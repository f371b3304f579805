/*
 * Declares an empty interface; implementers have nothing to provide.
 */
package com.gardarel.checkout.rentalpayments

interface FragmentClickDelegate
