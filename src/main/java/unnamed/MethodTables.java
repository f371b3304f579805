/*
 * Builds two static name-to-implementation tables once, when the class is first initialized. The
 * methods table holds 18 entries of string, list, formatting, encoding and time helpers.
 * findMethods holds only "find". Both are built from Pair arrays through MapUtils.fromPairs, so a
 * lookup by name returns the shared singleton for that method.
 */
package unnamed;

import java.util.LinkedHashMap;

import kotlin.Pair;

import encoding.Encode;

import formatting.DecimalFormat;

import listmethods.Distinct;
import listmethods.Find;
import listmethods.JoinToString;
import listmethods.Size;
import listmethods.Sort;

import maps.MapUtils;

import stringmethods.Capitalize;
import stringmethods.IsBlank;
import stringmethods.Length;
import stringmethods.Lowercase;
import stringmethods.Match;
import stringmethods.Replace;
import stringmethods.ToArray;
import stringmethods.Trim;
import stringmethods.Uppercase;

public final class MethodTables {
    public static final LinkedHashMap findMethods;
    public static final LinkedHashMap methods;

    static {
        // The array is sized to exactly 18 entries, so adding a method means enlarging it first,
        // otherwise the new index throws ArrayIndexOutOfBoundsException.
        Pair[] pairs = new Pair[18];
        Capitalize capitalize = Capitalize.INSTANCE;
        pairs[0] = new Pair("capitalize", capitalize);
        IsBlank isBlank = IsBlank.INSTANCE;
        pairs[1] = new Pair("isBlank", isBlank);
        Length length = Length.INSTANCE;
        pairs[2] = new Pair("length", length);
        Lowercase lowercase = Lowercase.INSTANCE;
        pairs[3] = new Pair("lowercase", lowercase);
        Replace replace = Replace.INSTANCE;
        pairs[4] = new Pair("replace", replace);
        Uppercase uppercase = Uppercase.INSTANCE;
        pairs[5] = new Pair("uppercase", uppercase);
        ToArray toArray = ToArray.INSTANCE;
        pairs[6] = new Pair("toArray", toArray);
        DecimalFormat decimalFormat = DecimalFormat.INSTANCE;
        pairs[7] = new Pair("decimalFormat", decimalFormat);
        Encode encode = Encode.INSTANCE;
        pairs[8] = new Pair("encode", encode);
        Match match = Match.INSTANCE;
        pairs[9] = new Pair("match", match);
        // currentTime ignores its inputs and returns the current epoch milliseconds, so the same
        // expression can give a different result on each call.
        CurrentTimeFunction currentTimeFunction = CurrentTimeFunction.INSTANCE;
        pairs[10] = new Pair("currentTime", currentTimeFunction);
        Size size = Size.INSTANCE;
        pairs[11] = new Pair("size", size);
        Sort sort = Sort.INSTANCE;
        pairs[12] = new Pair("sort", sort);
        Distinct distinct = Distinct.INSTANCE;
        pairs[13] = new Pair("distinct", distinct);
        JoinToString joinToString = JoinToString.INSTANCE;
        pairs[14] = new Pair("joinToString", joinToString);
        SliceOperator sliceOperator = SliceOperator.instance;
        // The "drop" name maps to SliceOperator, so the key and the class name do not match.
        pairs[15] = new Pair("drop", sliceOperator);
        ReverseOperator reverseOperator = ReverseOperator.instance;
        pairs[16] = new Pair("reverse", reverseOperator);
        Trim trim = Trim.INSTANCE;
        pairs[17] = new Pair("trim", trim);
        methods = MapUtils.fromPairs(pairs);
        // find is kept out of the main table and built from a one-element array inline.
        findMethods = MapUtils.fromPairs(new Pair[]{new Pair("find", Find.INSTANCE)});
    }
}
