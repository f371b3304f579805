/*
 * Static helper with no state; when nothing qualifies it returns the very map it was given, not a
 * copy.
 */
package app.payments.network;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.Pair;

/**
 * Merges the extra params into the map stored under the first of "source_data"/"payment_method_data"
 * that the given map contains.
 */
public final class PaymentDataMerger {
    public static Map mergeDataParams(
            LinkedHashMap paymentData,
            ExtraParamsSource nonce) {
        String sourceKey = null;
        Iterator iterator = util.SetFactory.of(
                new String[]{"source_data", "payment_method_data"}).iterator();
        Map<String, String> map2;
        // Stops at the first candidate key present in the map; if neither is present, sourceKey
        // stays null and the input is returned.
        do {
            if (!iterator.hasNext()) {
                break;
            }
            Object next = iterator.next();
            if (paymentData.containsKey((String) next)) {
                sourceKey = (String) next;
                break;
            }
        } while (true);

        Map sourceData = null;
        if (sourceKey != null) {
            Object obj = paymentData.get(sourceKey);
            // A key present with a non-Map value, such as a String, also leaves the input
            // unchanged.
            if (obj instanceof Map) {
                sourceData = (Map) obj;
            } else {
                sourceData = null;
            }
            if (sourceData != null) {
                map2 = null;
                if (nonce != null) {
                    map2 = nonce.extraParams();
                }
                // A null source or null extra params is replaced by an empty map before merging;
                // the merged inner map is then combined back into the outer map under the same
                // key.
                Map map = util.MapUtils.plus(sourceData, map2 == null ? util.EmptyMaps.EMPTY : map2);
                return util.MapUtils.plus(paymentData, util.PairsKt.mapOf(new Pair(
                            sourceKey, map)));
            }
        }
        return paymentData;
    }
}
