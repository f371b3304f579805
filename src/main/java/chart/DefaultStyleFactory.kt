package chart

// No chart style is provided unless one is set explicitly.
object DefaultStyleFactory : () -> ChartStyle? {
    /**
     * A null result makes current build a fresh defaultChartStyle() instead.
     */
    override fun invoke(): ChartStyle? = null
}
