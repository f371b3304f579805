/*
 * Holds one shared per-index content lambda that draws placeholder cards.
 */
package app.listing4

object CarouselComposables {
    val itemLambda = k2.a_2(false, 1383896124, CarouselItemContent)
}
