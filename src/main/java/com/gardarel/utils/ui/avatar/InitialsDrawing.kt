/*
 * Paints an initials avatar: the config picks a background color from the initials and fills the
 * whole canvas, then the initials are drawn centered using a paint from createTextPaint.
 */
package com.gardarel.utils.ui.avatar

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Typeface

class InitialsDrawing {

    companion object {

        fun drawInitialsOnCanvas(canvas: Canvas, paint: Paint, initials: String, colorConfig: SkittleColorConfig) {
            canvas.drawColor(colorConfig.getBackgroundColor(initials))
            drawCenteredText(canvas, paint, initials)
        }

        private fun drawCenteredText(canvas: Canvas, paint: Paint, initials: String) {
            // The baseline sits below center by half the negative of ascent plus descent; with
            // ascent -30 and descent 8 it moves down 11 px, centering the glyphs vertically.
            canvas.drawText(initials, canvas.width / 2f, canvas.height / 2f - ((paint.descent() + paint.ascent()) / 2), paint)
        }

        fun createTextPaint(minSide: Int, activeColorConfig: SkittleColorConfig): Paint {
            val paint = Paint()

            paint.color = activeColorConfig.getInitialsTextColor()
            paint.isAntiAlias = true
            paint.textAlign = Paint.Align.CENTER
            paint.textSize = minSide * 0.45f
            paint.typeface = Typeface.DEFAULT_BOLD

            return paint
        }
    }

}
