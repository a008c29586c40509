/*
 * Declares one no-argument hook, onContinue, for implementers to run.
 */
package app.dialog;

public interface DataListener {
    void onContinue();
}
