package player;

/** A player view whose controls can be shown or hidden. */
public interface PlayerView {
    int FLAGS = 0;

    void setShowing(boolean showing);
}
