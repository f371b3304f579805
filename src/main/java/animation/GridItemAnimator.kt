/*
 * Animates grid items as they are added to or removed from a RecyclerView. An added item is first
 * placed grid_6 pixels below its slot and made fully transparent. After a 300 ms delay it slides
 * up into place and fades in. A removed item slides down by its own height and fades out with no
 * delay. Change animations fall through to BaseItemAnimator, and the base class's default
 * listeners report when each add or remove finishes.
 */
package animation

import android.content.Context
import android.view.animation.AccelerateDecelerateInterpolator
import androidx.recyclerview.widget.RecyclerView
import jp.wasabeef.recyclerview.animators.BaseItemAnimator
import com.gardarel.js.R

class GridItemAnimator(context: Context) : BaseItemAnimator() {

    /**
     * Resolved once at construction from the dimension resource, already in pixels.
     */
    private val translationOffset = context.resources.getDimensionPixelSize(R.dimen.grid_6).toFloat()
    private val animationDuration = 300L
    init {
        // Set in init so the same interpolator drives both the add and the remove animations.
        interpolator = AccelerateDecelerateInterpolator()
    }
    private val startDelay = 300L

    override fun preAnimateAddImpl(holder: RecyclerView.ViewHolder) {
        holder.itemView.translationY = translationOffset
        holder.itemView.alpha = 0f
    }

    override fun animateAddImpl(holder: RecyclerView.ViewHolder) {
        holder.itemView.animate()
            .translationY(0f)
            .alpha(1f)
            .setDuration(animationDuration)
            .setInterpolator(interpolator)
            .setListener(DefaultAddAnimatorListener(holder))
            .setStartDelay(startDelay)
            .start()
    }

    override fun animateChange(
        oldHolder: RecyclerView.ViewHolder,
        newHolder: RecyclerView.ViewHolder,
        fromX: Int,
        fromY: Int,
        toX: Int,
        toY: Int
    ): Boolean {
        return super.animateChange(oldHolder, newHolder, fromX, fromY, toX, toY)
    }

    override fun animateRemoveImpl(holder: RecyclerView.ViewHolder) {
        holder.itemView.animate()
            .translationY(holder.itemView.height.toFloat())
            .alpha(0f)
            .setDuration(animationDuration)
            .setInterpolator(interpolator)
            .setListener(DefaultRemoveAnimatorListener(holder))
            .setStartDelay(0L)
            .start()
    }
}
