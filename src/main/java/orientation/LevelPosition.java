/*
 * LevelState indexes its calibration arrays by ordinal, so reordering these constants changes
 * which saved offsets apply to which position.
 */
package orientation;

/**
 * How the device is held: LANDING lies flat; TOP stands upright; BOTTOM stands upside down;
 * LEFT and RIGHT stand on their left and right edge.
 */
public enum LevelPosition {
    LANDING, TOP, BOTTOM, LEFT, RIGHT
}
