/*
 * Callers reach the drawer through getSkeletonDrawer, change showing, then call
 * postSkeletonUpdate.
 */
package skeleton;

/**
 * A view that can draw a skeleton placeholder in place of its content.
 */
public interface SkeletonView {
    /** Redraws the view with its skeleton's current state. */
    void postSkeletonUpdate();

    SkeletonDrawer getSkeletonDrawer();
}
