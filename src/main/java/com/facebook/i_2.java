package com.facebook;

/**
 * Array helpers.
 */
public final class i_2 {
    private i_2() {
    }

    // The number of elements of a tensor with the given shape.
    public static int elementCount(int[] shape) {
        int count = 1;
        for (int size : shape) {
            count *= size;
        }
        return count;
    }
}
