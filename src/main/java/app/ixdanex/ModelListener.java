package app.ixdanex;

/** Told about a model download of ModelInfo. */
public interface ModelListener {
}
