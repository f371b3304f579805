/*
 * Fires a confetti burst on the activity's konfetti view using the konfetti particle system. It
 * uses four resource colours, squares and circles, speeds from 0.5 to 3 in any direction, and each
 * particle lives four seconds.
 */
package app.dialog

import androidx.core.content.ContextCompat
import com.gardarel.js.R
import com.gardarel.listings.questionnaire.ListingQuestionnaireActivity
import nl.dionsegijn.konfetti.ParticleSystem
import nl.dionsegijn.konfetti.models.Shape
import nl.dionsegijn.konfetti.models.Size

class ListingConfettiAction(
    private val activity: ListingQuestionnaireActivity,
) : (Unit) -> Unit {
    override fun invoke(it: Unit) {
        activity.binding.konfetti.apply {
            // streamFor(300, 2_000L) emits 300 particles a second for two seconds, about 600 in
            // all. Width is read on each call, so a 1000 px view gives an emitter from x = -50 to
            // 1050.
            ParticleSystem(this)
                .addColors(
                    ContextCompat.getColor(context, R.color.blue_60),
                    ContextCompat.getColor(context, R.color.red_50),
                    ContextCompat.getColor(context, R.color.green_40),
                    ContextCompat.getColor(context, R.color.orange_30),
                )
                .setDirection(0.0, 359.0)
                .setSpeed(0.5f, 3f)
                .setTimeToLive(4_000L)
                .addShapes(Shape.Square, Shape.Circle)
                .addSizes(Size(12, 5f))
                // Emit along a line just above the view, slightly wider than it
                .setPosition(
                    -EMITTER_MARGIN.toFloat(),
                    width + EMITTER_MARGIN.toFloat(),
                    -EMITTER_MARGIN.toFloat(),
                    -EMITTER_MARGIN.toFloat(),
                )
                .streamFor(300, 2_000L)
        }
    }

    companion object {
        private const val EMITTER_MARGIN = 50
    }
}
