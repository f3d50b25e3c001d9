/*
 * The contract between an image request and where its result goes. It covers storing the request,
 * answering size queries through a callback, showing loading, placeholder and error drawables, and
 * receiving the result, along with lifecycle events.
 */
package image.target;

import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;

import lifecycle.LifecycleListener;
import request.Request;

public interface Target extends LifecycleListener {

    void removeSizeCallback(SizeCallback cb);

    void setRequest(Request request);

    void setResource(Object resource);

    Request getRequest();

    void showLoadingDrawable(Drawable placeholder);

    void showErrorDrawable(Drawable errorDrawable);

    void showPlaceholder(Drawable placeholder);

    void getSize(@NonNull SizeCallback cb);

}
