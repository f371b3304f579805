/*
 * Exposes VALUE, set to 0 by a static block that also calls getClassLoader on this class.
 */
package app.codec;

public final class ClassLoaderHolder {

    public static final int VALUE;

    static {
        VALUE = 0;
        ClassLoaderHolder.class.getClassLoader();
    }

}
