/*
 * Base target whose final onDestroy does nothing, so subclasses cannot react to destruction.
 */
package image.target;

public abstract class AbstractTarget implements Target {

    @Override
    public final void onDestroy() {
    }
}
