package app.remoteconfig;

import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;
import io.realm.r0_2;

/**
 * Realm model exposing enabled through a() and name through b().
 */
public class RealmEntity extends RealmObject implements r0_2 {
    public boolean enabled;

    @Override
    public boolean a() {
        return enabled;
    }

    @Override
    public String b() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public RealmEntity() {
        // Only Realm-generated proxy subclasses take this branch; plain instances skip it.
        if (this instanceof RealmObjectProxy) ((RealmObjectProxy) this).c();
        // name starts non-null, so b() returns a String until setName(null) is called.
        setName("");
    }

    public String name;
}
