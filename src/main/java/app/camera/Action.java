package app.camera;

/**
 * What the camera tips sheet runs once the user has read the tips and closed it with the accept button.
 */
public interface Action {
    void run();
}
