// Stand-in for Realm's proxy interface (see io/realm/Realm.kt): the in-memory store makes no proxies, so no
// object implements it.
package io.realm.internal;

public interface RealmObjectProxy {
    void realm$injectObjectContext();
}
