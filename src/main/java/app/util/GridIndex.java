package app.util;

/**
 * The index of a grid cell counted row by row from a first index.
 */
public final class GridIndex {
    private GridIndex() {
    }

    // With 4 columns, row 1 column 2 counted from 1 is cell 7.
    public static int toIndex(int row, int columns, int column, int firstIndex) {
        return row * columns + column + firstIndex;
    }
}
