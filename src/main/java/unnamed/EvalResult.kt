package unnamed

/**Result of expression evaluation, giving a success value or details as what is wrong with the input. */
internal sealed class EvalResult {
    internal data class Success(val value: Any) : EvalResult()

    /**
     * Rejected cases carry no data; each is a single shared instance.
     */
    sealed class Rejected : EvalResult() {
        object EmptyResult : Rejected()
        object ErrorResult : Rejected()
        object NullResult : Rejected()
    }
}
