package com.facebook;

/**
 * Array helpers under their shortened names.
 */
public final class i_2 {
    private i_2() {
    }

    // The number of elements of a tensor with the given shape.
    public static int b(int[] shape) {
        int count = 1;
        for (int size : shape) {
            count *= size;
        }
        return count;
    }
}
