package app.dialog;

/**
 * What DialogHelper.showChoiceDialog runs when its confirm button is pressed.
 */
public interface ChoiceCallback {
    void reload();
}
