/*
 * Pairs the listener kind with its holder; both fields are fixed once constructed.
 */
package eventfilter;

import holders.ListenerHolder;

/**
 * The measurement listener registered for a session: kind 0 for fiam, kind 1 for clx.
 */
public final class ListenerAdapter {
    public final int kind;
    public final ListenerHolder holder;

    public ListenerAdapter(int kind, ListenerHolder holder) {
        this.kind = kind;
        this.holder = holder;
    }
}
