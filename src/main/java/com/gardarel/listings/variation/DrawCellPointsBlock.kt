/*
 * Invoked with p1, passes each point, the fixed color and one shared size, built from half of
 * p1.Y0's result, to x2.f_2.m.
 */
package com.gardarel.listings.variation

internal class DrawCellPointsBlock(
  val styleHolder: s3.c0_2,
  val points: List<u2.f_2>,
  val color: Long
) : (x2.g_2) -> Unit {
  override operator fun invoke(p1: x2.g_2) {
    val radius = p1.Y0(styleHolder.b.c) / 2
    val size = u2.b_2.a(radius, radius)
    points.forEach { point ->
      x2.f_2.m(
        p1,
        color,
        u2.e_2.a(point.a, point.b),
        point.c(),
        size,
        x2.j_2.a,
        224
      )
    }
  }
}
