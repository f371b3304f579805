/*
 * Gives read-only access to a dialog's primary action and its four texts.
 */
package dialog;

import model.DialogAction;

public interface DialogModel {

    DialogAction getPrimaryAction();

    String getPositiveText();

    String getNegativeText();

    String getMessage();

    String getTitle();
}
