/*
 * Checks the string extensions for emails, passwords and phone numbers on fixed inputs, running
 * under Robolectric with a bare Application.
 */
package com.gardarel.utils

import android.app.Application
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The rules that the sign-in and account forms check their fields with. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class StringValidationTest {

    @Test
    fun emailAndPasswordRules() {
        assertTrue("ann@example.com".isValidEmail())
        assertFalse("ann@".isValidEmail())
        assertFalse(" ".isValidEmail())
        // Eight characters pass and seven fail, so eight is the shortest password accepted; null
        // is rejected instead of throwing.
        assertTrue("12345678".isValidPassword())
        assertFalse("1234567".isValidPassword())
        assertFalse(null.isValidPassword())
    }

    @Test
    fun phoneNumbersTakeTenDigitsOrALeadingOne() {
        // Eleven digits with a leading 1 are formatted with a no-break space after the area code;
        // a seven-digit number comes back as it was given.
        assertEquals("(555)\u00a0123-4567", "15551234567".toFormattedPhone())
        assertEquals("555-1234", "555-1234".toFormattedPhone())
        // A leading digit other than 1 on eleven digits gives null.
        assertNull("25551234567".to10DigitPhone())
        assertFalse("15551234567".isValidPhone())
    }
}
