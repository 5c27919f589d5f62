/*
 * Gives each bar its own token object, compared by identity, for timeout tracking.
 */
package bars;

/**
 * A bar that can be swiped away; timeoutCallback identifies it to the BarTimeoutManager.
 */
public class SwipeableBar {
    public final Object timeoutCallback = new Object();
}
