/*
 * Immutable holder for one height, stored as given without a range check.
 */
package app.table;

/**
 * An empty row of a table list, its height in dp.
 */
public final class SpacingItem {
    private final float height;

    public SpacingItem(float height) {
        this.height = height;
    }

    public float getHeight() {
        return height;
    }
}
