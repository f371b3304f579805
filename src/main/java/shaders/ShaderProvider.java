/*
 * Supplies a shader for the area spanned by the given start and end points.
 */
package shaders;

import android.graphics.Shader;

import app.search.measure.DelegatingMeasure;

public interface ShaderProvider {

    Shader getShader(DelegatingMeasure objectMeasure, float startX, float startY, float endX, float endY);
}
