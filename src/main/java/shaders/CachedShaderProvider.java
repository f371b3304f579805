/*
 * Caches the most recent shader built for a pair of start and end points. getShader keys on the
 * four coordinates. On a miss it builds the shader from the MatrixShaderBrush subclass's source
 * brush, sized to the span, and translates it to the start point. The new shader is then stored as
 * the only cache entry.
 */
package shaders;

import android.graphics.Matrix;
import android.graphics.Shader;

import java.util.HashMap;

import app.search.measure.DelegatingMeasure;

import brushes.MatrixShaderBrush;

import geometry.SizeFactory;

import graphics.PaintFactory;
import graphics.ShaderPaint;

public abstract class CachedShaderProvider implements ShaderProvider {

    public final HashMap<String, Shader> shaderCache;

    public CachedShaderProvider() {
        shaderCache = new HashMap(1);
    }

    @Override
    public final Shader getShader(DelegatingMeasure objectMeasure, float startX, float startY, float endX, float endY) {
        // The key joins the coordinates with commas, as in "0.0,0.0,10.0,5.0"; objectMeasure plays
        // no part in it.
        String key = startX + "," + startY + "," + endX + "," + endY;
        Shader shader = (Shader)shaderCache.get(key);
        if (shader == null) {
            // The shader is built from the matrix brush that extends this class
            MatrixShaderBrush brush = (MatrixShaderBrush) this;
            ShaderPaint paint = PaintFactory.create();
            // Spans are absolute, so start (10,5) and end (0,0) give 10 by 5.
            long size = SizeFactory.size(Math.abs(startX - endX), Math.abs(startY - endY));
            brush.source.applyTo(1.0F, size, paint);
            shader = paint.shader;
            if (shader == null) {
                throw new IllegalArgumentException("Required value was null.".toString());
            }
            Matrix nativeMatrix = brush.matrix;
            nativeMatrix.postTranslate(startX, startY);
            shader.setLocalMatrix(nativeMatrix);
            // Reset so the next build starts from an identity matrix instead of stacking another
            // translation.
            nativeMatrix.reset();
            // Only the most recently used shader is kept
            shaderCache.clear();
            shaderCache.put(key, shader);
        }

        return shader;
    }

}
