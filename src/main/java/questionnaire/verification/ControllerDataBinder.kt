package questionnaire.verification

class ControllerDataBinder(private val fragment: LQPVerificationFragment) : Function1<List<Any>?, Unit> {

    /**
     * A null list is handed to the controller unchanged.
     */
    override fun invoke(list: List<Any>?) { fragment.controller.setData(list) }
}
