/*
 * Limits a numeric text field to at most a set number of digits before and after a decimal point,
 * by testing what the field would hold once each edit is applied.
 */
package com.gardarel.utils

import android.text.InputFilter
import android.text.Spanned

import java.util.regex.Pattern

class DecimalDigitsInputFilter(digitsBeforeDecimal: Int = 8, digitsAfterDecimal: Int = 2) : InputFilter {

    var pattern: Pattern = Pattern.compile("[0-9]{0," + (digitsBeforeDecimal) + "}+((\\.[0-9]{0," + (digitsAfterDecimal) + "})?)||(\\.)?")

    override fun filter(source:CharSequence?, start:Int, end:Int, dest: Spanned?, dstart:Int, dend:Int):CharSequence? {
        // Builds the full text the edit would produce: the existing text before dstart, then the
        // inserted slice, then the existing text after dend.
        val matcher = pattern.matcher(dest?.subSequence(0, dstart).toString() + source?.subSequence(start, end) + dest?.subSequence(dend, dest.length))
        // Returning "" drops the edit, and returning null keeps it unchanged; for example, with 2
        // decimals "12.345" fails the match and the third decimal is not added.
        if (!matcher.matches()) return ""
        return null
    }

}
