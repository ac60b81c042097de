/*
 * A one-method callback: whoever holds it runs the work by calling perform.
 */
package pending;

/**
 * A choice to be carried out off the UI thread.
 */
public interface PendingAction {
    void perform();
}
