/*
 * Mutable holder of a nullable boxed scale and enabled flag, plus four typed fields.
 */
package app.codec;

public final class ConfigHolder {
    public Float scale;
    public Boolean enabled;

    public t8_2 fieldA;
    public u8_2 fieldC;
    public q8_2 fieldB;
    public r8_2 fieldD;
}
