/*
 * Alpha is 1f once offset/maxOffset reaches 1, otherwise 0.3f.
 */
package draw

class PullRefreshAlphaLambda(
  val density: PullRefreshState,
) : Function0<Float> {
  override fun invoke(): Float {
    return if (density.offset / density.maxOffset >= 1f) 1f else 0.3f
  }
}
