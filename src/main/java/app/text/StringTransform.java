/*
 * Single-method contract that maps one string to another.
 */
package app.text;

public interface StringTransform {
    String transform(String value);
}
