package questionnaire.verification

class TitleTextObserver(private val fragment: LQPVerificationFragment) : Function1<Int?, Unit> {

    override fun invoke(integer: Int?) {
        // A null resource id keeps the button's current text.
        integer ?: return
        fragment.binding.nextButton.setText(integer.toInt())
    }
}
