/*
 * Registers CacheRecord as the only model class of a Realm module, known in the schema as "Cache",
 * and answers the mediator's lookups between class, schema name, column info and proxy. Methods
 * taking a class reject anything but CacheRecord with the failure built by p_2.f. The copy method
 * b puts a given object into a Realm: an object already in that Realm comes back unchanged, a
 * proxy already in the cache map is reused, a row whose column e matches the object's b() is
 * updated, and otherwise a new row is inserted.
 */
package io.realm;

import cache.CacheRecord;
import io.realm.annotations.RealmModule;
import io.realm.exceptions.RealmException;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.Table;
import io.realm.internal.UncheckedRow;
import io.realm.internal.objectstore.OsObjectBuilder;

import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

@RealmModule
class CacheModuleMediator extends io.realm.internal.p_2 {
    /**
     * Read-only set whose only member is CacheRecord; g hands out this same instance.
     */
    public static final Set<Class<? extends g0_2>> MODEL_CLASSES;

    static {
        HashSet modelClasses = new HashSet<>(1);
        modelClasses.add(CacheRecord.class);
        MODEL_CLASSES = Collections.unmodifiableSet(modelClasses);
    }

    public CacheModuleMediator() {
    }

    @Override
    public final g0_2 b(v_2 realm, i0_2 object, HashMap cache, Set flags) {
        Class superclass;
        // A proxy is a generated subclass, so its parent class is checked; a plain CacheRecord is
        // checked as is, and only CacheRecord exactly passes.
        if (object instanceof io.realm.internal.o_2) {
            superclass = object.getClass().getSuperclass();
        } else {
            superclass = object.getClass();
        }
        if (!superclass.equals(CacheRecord.class)) {
            throw io.realm.internal.p_2.f(superclass);
        }
        s0_2.a_2 columnInfo = (s0_2.a_2) realm.j.a(CacheRecord.class);
        t0_2 record = (CacheRecord) object;
        OsObjectSchemaInfo schemaInfo = s0_2.g;
        boolean isProxy = record instanceof io.realm.internal.o_2;
        int found = 0;
        // An object that already belongs to this Realm is returned as it is
        if (isProxy && (isProxy ? !((io.realm.internal.o_2) record).f().d.t() : true)) {
            io.realm.internal.o_2 proxy = (io.realm.internal.o_2) record;
            if (proxy.f().d != null) {
                a_2 otherRealm = proxy.f().d;
                // Realms whose c fields differ are refused with the threads message; if c matches
                // but d.c differs, the object is not returned early and is copied like an
                // unmanaged one.
                if (otherRealm.c != realm.c) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                if (otherRealm.d.c.equals(realm.d.c)) {
                    return (g0_2) superclass.cast(record);
                }
            }
        }
        ThreadLocal objectContext = a_2.i;
        a_2.b_2 context = (a_2.b_2) objectContext.get();
        // A cached proxy is reused, skipping the key search and any write.
        io.realm.internal.o_2 cachedProxy = (io.realm.internal.o_2) cache.get(record);
        if (cachedProxy != null) {
            record = (CacheRecord) cachedProxy;
        } else {
            Table table = realm.F(CacheRecord.class);
            long keyColumn = columnInfo.e;
            String key = record.b();
            // Column e is the lookup key, so a null b() stops the copy before the table is
            // searched.
            if (key == null) {
                throw new IllegalArgumentException("null is not supported");
            }
            // -1 means no row holds this key; any other value is the first matching row, which is
            // then wrapped in a proxy.
            long rowIndex = Table.nativeFindFirstString(table.b, keyColumn, key);
            t0_2 existingProxy;
            if (rowIndex == -1L) {
                existingProxy = null;
            } else {
                // b gives the thread-local context the realm, row and column info before the proxy
                // is built, and a runs in finally so it is reached even if construction throws;
                // the proxy is then cached for this source.
                try {
                    context.b(realm, table.l(rowIndex), columnInfo, Collections.emptyList());
                    existingProxy = new s0_2();
                    cache.put(record, existingProxy);
                } finally {
                    context.a();
                }
                found = 1;
            }
            if (found != 0) {
                // A row with the same key exists: overwrite its values
                Table targetTable = realm.F(CacheRecord.class);
                OsObjectBuilder builder = new OsObjectBuilder(targetTable, flags);
                // Columns e through h take the source's b, a, e and d values, so the key column is
                // rewritten with the value it was found by.
                builder.g(columnInfo.e, record.b());
                builder.g(columnInfo.f, record.a());
                builder.b(columnInfo.g, record.e());
                builder.a(columnInfo.h, record.d());
                builder.m();
                record = existingProxy;
            } else {
                io.realm.internal.o_2 cachedCopy = (io.realm.internal.o_2) cache.get(record);
                if (cachedCopy != null) {
                    record = (CacheRecord) cachedCopy;
                } else {
                    // No row with this key yet: insert a new one
                    Table targetTable = realm.F(CacheRecord.class);
                    OsObjectBuilder builder = new OsObjectBuilder(targetTable, flags);
                    builder.g(columnInfo.e, record.b());
                    builder.g(columnInfo.f, record.a());
                    builder.b(columnInfo.g, record.e());
                    builder.a(columnInfo.h, record.d());
                    // The new row from i is wrapped in a fresh proxy through the context, as in
                    // the lookup branch, and cached for this source.
                    UncheckedRow row = builder.i();
                    a_2.b_2 insertContext = (a_2.b_2) objectContext.get();
                    insertContext.b(realm, row, realm.j.a(CacheRecord.class), Collections.emptyList());
                    t0_2 createdProxy = new s0_2();
                    insertContext.a();
                    cache.put(record, createdProxy);
                    record = createdProxy;
                }
            }
        }
        return (g0_2) superclass.cast(record);
    }

    @Override
    public final io.realm.internal.c_2 c(Class<? extends g0_2> modelClass, OsSchemaInfo info) {
        io.realm.internal.p_2.a(modelClass);
        if (!modelClass.equals(CacheRecord.class)) {
            throw io.realm.internal.p_2.f(modelClass);
        }
        OsObjectSchemaInfo schemaInfo = s0_2.g;
        return new s0_2.a_2(info);
    }

    @Override
    public final Class<? extends g0_2> d(String className) {
        if (className == null || className.isEmpty()) {
            // Null and empty names both throw NullPointerException; any name other than "Cache"
            // throws RealmException, and the match is case-sensitive.
            throw new NullPointerException("A class extending RealmObject must be provided");
        }
        if (!className.equals("Cache")) {
            throw new RealmException(String.format("'%s' is not part of the schema for this Realm.", className));
        }
        return CacheRecord.class;
    }

    @Override
    public final HashMap e() {
        HashMap schemaInfoMap = new HashMap<>(1);
        schemaInfoMap.put(CacheRecord.class, s0_2.g);
        return schemaInfoMap;
    }

    @Override
    public final Set<Class<? extends g0_2>> g() {
        return MODEL_CLASSES;
    }

    @Override
    public final String i(Class<? extends g0_2> modelClass) {
        if (!modelClass.equals(CacheRecord.class)) {
            throw io.realm.internal.p_2.f(modelClass);
        }
        return "Cache";
    }

    @Override
    public final boolean j(Class<? extends g0_2> modelClass) {
        // This accepts subclasses such as the generated proxy, whereas the other class checks
        // require CacheRecord exactly.
        return CacheRecord.class.isAssignableFrom(modelClass);
    }

    @Override
    public final <E extends g0_2> boolean k(Class<E> modelClass) {
        if (!modelClass.equals(CacheRecord.class)) {
            throw io.realm.internal.p_2.f(modelClass);
        }
        return false;
    }

    @Override
    public final g0_2 l(Class modelClass, Object baseRealm, io.realm.internal.q_2 row, io.realm.internal.c_2 columnInfo, List excludeFields) {
        a_2.b_2 context = (a_2.b_2) a_2.i.get();
        try {
            context.b((a_2) baseRealm, row, columnInfo, excludeFields);
            io.realm.internal.p_2.a(modelClass);
            if (!modelClass.equals(CacheRecord.class)) {
                throw io.realm.internal.p_2.f(modelClass);
            }
            return (g0_2) modelClass.cast(new s0_2());
        } finally {
            context.a();
        }
    }

    @Override
    public final boolean m() {
        return true;
    }
}
