/*
 * Contract that builds a session's items model from a name, a flag, platform and event ids, a
 * deposit public key, a source and a pending bundle.
 */
package app.transaction;

import app.parcel.ItemBundle;

import java.security.PublicKey;
import java.util.List;

import session.ItemsModel;
import session.Session;

public interface TransactionFactory {
    ItemsModel create(Session session, String name, boolean enabled, String commercePlatformId, List eventIds, PublicKey depositKey, String source, ItemBundle pendingTransaction);
}
