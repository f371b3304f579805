/*
 * Adapts a FilterLambda to j30.f_2: test calls the lambda and casts its result to Boolean.
 */
package app.chat.callbacks

class FilterPredicateWrapper(function: FilterLambda) : j30.f_2 {

    @Suppress("UNCHECKED_CAST")
    private val function: Function1<Any?, Any?> = function as Function1<Any?, Any?>

    override fun test(obj: Any): Boolean = function(obj) as Boolean
}
