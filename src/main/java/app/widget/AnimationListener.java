/*
 * Declares callbacks for an animation's start, stop and each tick.
 */
package app.widget;

public interface AnimationListener {
    void onStart();

    void onStop();

    void onTick();
}
