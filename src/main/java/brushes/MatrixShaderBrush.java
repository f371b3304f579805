/*
 * Pairs a source brush with a reusable Matrix; CachedShaderProvider reads both to build and place
 * its cached shader.
 */
package brushes;

import android.graphics.Matrix;

import graphics.Brush;
import graphics.SourceBrush;

import shaders.CachedShaderProvider;

public final class MatrixShaderBrush extends CachedShaderProvider {
    public final Brush source;
    public final Matrix matrix;

    public MatrixShaderBrush(SourceBrush source) {
        this.source = source;
        this.matrix = new Matrix();
    }
}
