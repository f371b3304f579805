package app.auth.jwt;

import java.io.Serializable;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import ss.d_2;
import ss.i_2;

/**
 * Wraps a private copy of claim names and values. Equality and hash codes follow the map contents.
 */
public final class JwtClaims implements Serializable {
    public final LinkedHashMap<String, Object> claimsSet;

    public static final Set<String> registeredClaimNames;

    static {
        // The names are wrapped as unmodifiable, so the set cannot change after class loading.
        HashSet<String> names = new HashSet<>();
        names.add("iss");
        names.add("sub");
        names.add("aud");
        names.add("exp");
        names.add("nbf");
        names.add("iat");
        names.add("jti");
        registeredClaimNames = Collections.unmodifiableSet(names);
    }

    // Reads the "aud" claim as a list of strings, or null when it is absent.
    public final List<String> getAudience() throws ParseException {
        LinkedHashMap<String, Object> claimsSet = this.claimsSet;
        String[] audience;
        // A missing aud key and an explicit null value both yield null.
        if (claimsSet.get("aud") == null) {
            audience = null;
        } else {
            List<?> list;
            try {
                // A value that is not a List, such as a plain string, becomes a ParseException at
                // offset 0.
                list = (List<?>) claimsSet.get("aud");
            } catch (ClassCastException e) {
                throw new ParseException("The aud claim is not a list / JSON array", 0);
            }
            int size = list.size();
            audience = new String[size];
            int i = 0;
            while (i < size) {
                try {
                    // One non-string element, such as the 3 in ["a", 3], fails the whole read. A
                    // null element passes the cast and stays null.
                    audience[i] = (String) list.get(i);
                    i++;
                } catch (ClassCastException e) {
                    throw new ParseException("The aud claim is not a list / JSON array of strings", 0);
                }
            }
        }
        if (audience == null) {
            return null;
        }
        // Returns an unmodifiable list. An empty array gives an empty list, not null.
        return Collections.unmodifiableList(Arrays.asList(audience));
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof JwtClaims)) {
            return false;
        }
        return Objects.equals(this.claimsSet, ((JwtClaims) other).claimsSet);
    }

    public int hashCode() {
        return Objects.hash(claimsSet);
    }

    public String toString() {
        // A HashMap does not keep the insertion order of claimsSet.
        HashMap<String, Object> map = new HashMap<>();
        LinkedHashMap<String, Object> claimsSet = this.claimsSet;
        for (Map.Entry<String, Object> entry : claimsSet.entrySet()) {
            // Dates are written as seconds since the epoch.
            if (entry.getValue() instanceof Date) {
                Date value = (Date) entry.getValue();
                // Milliseconds are truncated to whole seconds, so 1999 ms becomes 1.
                map.put(entry.getKey(), value.getTime() / 1000L);
                continue;
            }
            if ("aud".equals(entry.getKey())) {
                Object audience = claimsSet.get("aud");
                List<String> list;
                // A plain string audience is accepted here, even though getAudience would reject
                // it.
                if (audience instanceof String) {
                    list = Collections.singletonList((String) audience);
                } else {
                    try {
                        list = getAudience();
                    } catch (ParseException e) {
                        // A malformed audience is dropped from the output instead of making
                        // toString fail.
                        list = Collections.emptyList();
                    }
                    if (list == null) {
                        list = Collections.emptyList();
                    }
                }
                // A single audience is written as a plain string, several as a list.
                if (list != null && !list.isEmpty()) {
                    if (list.size() == 1) {
                        map.put("aud", list.get(0));
                        continue;
                    }
                    ArrayList<String> copy = new ArrayList<>();
                    copy.addAll(list);
                    map.put("aud", copy);
                }
                // An empty or absent audience leaves the aud key out entirely.
                continue;
            }
            // Claims with null values are omitted.
            if (entry.getValue() != null) {
                map.put(entry.getKey(), entry.getValue());
            }
        }
        // The value is unused; the read only touches the serializer class.
        int style = d_2.b;
        return d_2.e(map, i_2.a);
    }

    public JwtClaims(final LinkedHashMap<String, Object> claimsSet) {
        // Copies the entries so later changes to the caller's map leave these claims alone. The
        // values themselves are shared.
        this.claimsSet = new LinkedHashMap<>();
        this.claimsSet.putAll(claimsSet);
    }

    public JwtClaims() {
        // Always throws NullPointerException, so no instance can be made without a claims map.
        throw null;
    }
}
