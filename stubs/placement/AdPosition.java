// Stand-in for the ads helper library's banner placement (AdPosition), not served by any registry.
package placement;

/** Where a banner sits in its container. */
public enum AdPosition {
    TOP,
    BOTTOM
}
