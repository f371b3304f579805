package app.oblanex

import com.patrykandpatrick.vico.core.component.shape.DashedShape
import com.patrykandpatrick.vico.core.component.shape.Shape
import com.patrykandpatrick.vico.core.component.shape.Shapes

/** The earnings graph's horizontal guidelines: a dashed line. */
fun guidelineShape(): Shape = DashedShape(Shapes.rectShape, 4f, 4f)
