/*
 * Holds the rendering model for a dialog: an action, four strings, and confirm and cancel
 * callbacks in final fields. At construction it builds one view factory keyed by its own class,
 * pairing DialogInflater with a DialogRunner bound to this instance. binding() then returns that
 * same factory on every call.
 */
package dialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Reflection;

import model.DialogAction;

import ui.Renderable;
import ui.ViewBinding;
import ui.ViewFactoryImpl;

public final class DialogScreen implements Renderable<DialogScreen> {

    public final ViewFactoryImpl<DialogScreen> viewFactory;

    public final Function0<Unit> onCancel;
    public final String title;
    public final String message;
    public final String positiveLabel;
    public final String negativeLabel;
    public final Function0<Unit> onConfirm;
    public final DialogAction action;

    public DialogScreen(
            DialogAction action,
            String title,
            String message,
            String positiveLabel,
            String negativeLabel,
            ConfirmAction onConfirm,
            CancelAction onCancel) {
        super();
        this.action = action;
        this.onConfirm = onConfirm;
        this.onCancel = onCancel;
        this.title = title;
        this.message = message;
        this.positiveLabel = positiveLabel;
        this.negativeLabel = negativeLabel;

        // The factory is built after every field is assigned, so the runner is handed an instance
        // whose values are already set.
        viewFactory = new ViewFactoryImpl<>(
                Reflection.a(DialogScreen.class),
                DialogInflater.INSTANCE,
                new DialogRunner(this));
    }

    @Override
    public ViewBinding<DialogScreen> binding() {
        return viewFactory;
    }
}
