/*
 * Abstract base that adds no members and can be created only through subclasses.
 */
package app.listing.ui

import kotlin.jvm.internal.Lambda

abstract class PlaceholderLambda protected constructor() : Lambda<Any?>(0), Function1<Any?, Any?>
