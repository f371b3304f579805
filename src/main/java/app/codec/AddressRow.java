/*
 * Random-access wrapped list whose constructor passes null for all four base arguments.
 */
package app.codec;

import java.util.RandomAccess;

public final class AddressRow extends WrappedList implements RandomAccess {
    protected AddressRow() {
        super(null, null, null, null);
    }
}
