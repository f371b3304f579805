/*
 * Click listener that ignores the clicked view and invokes the host view model's
 * onSecondButtonClick function, reading that field at click time.
 */
package permission;

import android.view.View;

public final class SecondButtonClickListener implements View.OnClickListener {
    public final AddressQuestionnaireViewModel host;

    public SecondButtonClickListener(AddressQuestionnaireViewModel addressQuestionnaireViewModel) {
        this.host = addressQuestionnaireViewModel;
    }

    @Override
    public final void onClick(View view) {
        this.host.onSecondButtonClick.invoke();
    }
}
