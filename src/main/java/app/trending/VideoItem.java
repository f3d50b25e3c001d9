/*
 * Video row model that adds a video URL and player state to the base fields and copies both in
 * copy.
 */
package app.trending;

public final class VideoItem extends TemplateItem {

    public String videoUrl;

    public PlayerState state;

    public VideoItem() {
        // New rows start at STOPPED, so bindVideo gets a non-null state unless another value is
        // assigned later.
        this.state = PlayerState.STOPPED;
    }

    @Override
    public TemplateItem copy() {
        VideoItem copy = new VideoItem();
        copyFields(this, copy);
        copy.videoUrl = videoUrl;
        copy.state = state;
        return copy;
    }
}
