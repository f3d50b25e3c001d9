package app.imaging;

/**
 * The app's image-loading holder in Providers; the screens load images through Glide directly
 * (extensions.loadImage), so it holds nothing.
 */
public final class ImageLoader {
}
