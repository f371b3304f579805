/*
 * Transformer that returns every int unchanged; INSTANCE is a single shared instance.
 */
package transform;

import mapping.Transformer;

public final class IdentityTransformer implements Transformer {
    public static final IdentityTransformer INSTANCE = new IdentityTransformer();

    @Override
    public int transform(int value) {
        return value;
    }
}
