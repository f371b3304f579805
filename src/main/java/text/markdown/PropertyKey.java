/*
 * A typed key into the map held by RenderProps, identified only by its name.
 */
package text.markdown;

import app.runnables.StringBuilderHelper2;

import props.RenderProps;

import java.util.Map;

public final class PropertyKey<T> {
    public final String name;

    public PropertyKey(String str) {
        this.name = str;
    }

    /**
     * A missing or null entry throws NullPointerException carrying the key's name.
     */
    public final T get(RenderProps props) {
        Map map = (Map) props.values;
        T t = (T) map.get(this);
        if (t != null) {
            return t;
        }
        throw new NullPointerException(this.name);
    }

    public final void set(RenderProps props, T t) {
        Map map = (Map) props.values;
        // Setting null removes the entry, so get then throws instead of returning null.
        if (t == null) {
            map.remove(this);
        } else {
            map.put(this, t);
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        // Keys with the same name are equal whatever their type argument, so
        // PropertyKey<Integer>("x") and PropertyKey<String>("x") address one entry.
        return this.name.equals(((PropertyKey) obj).name);
    }

    @Override
    public final int hashCode() {
        return this.name.hashCode();
    }

    @Override
    public final String toString() {
        return StringBuilderHelper2.build(new StringBuilder("Prop{name='"), this.name, "'}");
    }
}
