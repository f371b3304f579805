/*
 * Realm-persisted record holding an enabled boolean and a name, which a() and b() return.
 */
package app.remoteconfig;

import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;

public class RealmEntity extends RealmObject {
    public boolean enabled;

    public boolean a() {
        return enabled;
    }

    public String b() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public RealmEntity() {
        // A Realm proxy subclass has its object context injected before the constructor sets any
        // field.
        if (this instanceof RealmObjectProxy) ((RealmObjectProxy) this).realm$injectObjectContext();
        // A newly constructed entity has an empty name rather than null.
        setName("");
    }

    public String name;
}
