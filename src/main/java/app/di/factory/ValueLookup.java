/*
 * A contract for resolving a String key to a Serializable value.
 */
package app.di.factory;

import java.io.Serializable;

public interface ValueLookup
{
    Serializable lookup(final String p0);
}
