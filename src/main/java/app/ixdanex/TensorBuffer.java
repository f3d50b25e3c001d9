package app.ixdanex;

import com.facebook.i_2;

/**
 * Holds a tensor's shape and its float data.
 */
public final class TensorBuffer {
    public float[] data;
    public int size;
    public static final int DEFAULT_OFFSET = 0;

    public int[] shape;

    public TensorBuffer(int[] shape) {
        this.shape = shape;
        // Both size and the length of data equal i_2.elementCount(shape). The shape array is kept as passed.
        int numEle = i_2.elementCount(shape);
        this.size = numEle;
        this.data = new float[numEle];
    }
}
