/*
 * Holds a model's name, path, hash, version and float weights, all fixed at construction. It also
 * has three assignable slots, a cache File, a ModelListener and an onComplete Runnable, which are
 * null until set.
 */
package app.ixdanex;

import java.io.File;

/**
 * Model information.
 */
public final class ModelInfo {
    public final String name;
    public final String path;
    public File cacheFile;
    public final String hash;
    public final int version;
    public final float[] weights;
    public ModelListener listener;
    public Runnable onComplete;

    public ModelInfo(String name, String path, String hash, int version, float[] weights) {
        this.name = name;
        this.path = path;
        this.hash = hash;
        this.version = version;
        this.weights = weights;
    }
}
