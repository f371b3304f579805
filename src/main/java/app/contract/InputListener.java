/*
 * Receives the text on each change and again when it is submitted.
 */
package app.contract;

public interface InputListener {
    void onTextChanged(String text);

    void onTextSubmitted(String text);
}
