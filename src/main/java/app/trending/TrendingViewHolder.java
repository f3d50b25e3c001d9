/*
 * Binds one trending row, either image or video depending on which constructor built it, and
 * records that as viewType 0 or 1. On the first bind, bind sets card and child layout parameters
 * once from the row's sizeMode. On every bind it sets visibility and loads images. bindPayloads
 * re-runs only bindVideo when a matching payload string arrives, and bindVideo shows or hides the
 * player, thumbnail, cover and content by the row's player state, taking the player from the
 * adapter's playerCallbacks. Labels and messages come from decode(decodeChars(...)) over ENCODED.
 */
package app.trending;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import databinding.ViewDataBinding;
import androidx.media3.ui.PlayerView;

import com.evvemex.ai.swap.magic.photo.edit.R;

import app.camera.ActionClickListener;
import extensions.FlowHelper;
import app.ui.binding.TrendingImageBindingBase;
import app.ui.binding.TrendingVideoBindingBase;

import kotlin.jvm.internal.Intrinsics;

import ui.list.BaseViewHolder;

import java.util.List;

public final class TrendingViewHolder extends BaseViewHolder {

    /**
     * The view type of image rows (video rows are 1).
     */
    public static final int IMAGE_VIEW_TYPE = 0;

    /**
     * Kept as the base type and cast back to the image or video binding according to viewType; a
     * mismatch throws ClassCastException.
     */
    public final ViewDataBinding binding;

    /**
     * Fixed per holder: 0 for image rows, 1 for video rows; bind treats any value other than 0 as
     * video.
     */
    public final int viewType;

    public final TrendingAdapter adapter;

    /**
     * Set on the first bind so the one-time layout runs once per holder. Because holders are
     * reused, that layout follows the sizeMode of the first row bound, and a later row with
     * another mode does not redo it.
     */
    public boolean bound;

    /**
     * The image-row holder; the card gets a click listener built from code 7, the adapter and this
     * holder.
     */
    public TrendingViewHolder(TrendingAdapter adapter, TrendingImageBindingBase binding) {
        super(binding);
        this.viewType = IMAGE_VIEW_TYPE;
        // Throws if binding is null, with the built string as the parameter name; super has
        // already received the binding by this point.
        Intrinsics.checkNotNullParameter(binding, decode(decodeChars(0, 7, 7705)).intern() );
        this.adapter = adapter;
        this.binding = binding;
        ActionClickListener listener = new ActionClickListener(7, adapter, this);
        binding.card.setOnClickListener(listener);
    }

    /**
     * The video-row holder; it mirrors the image constructor but passes 8 to the listener and
     * records viewType 1.
     */
    public TrendingViewHolder(TrendingAdapter adapter, TrendingVideoBindingBase binding) {
        super(binding);
        this.viewType = 1;
        Intrinsics.checkNotNullParameter(binding, decode(decodeChars(7, 14, 7731)).intern());
        this.adapter = adapter;
        this.binding = binding;
        ActionClickListener listener = new ActionClickListener(8, adapter, this);
        binding.card.setOnClickListener(listener);
    }

    /**
     * Two stages: a one-time layout guarded by bound, then per-bind work that runs for every row,
     * new or reused. Data must match the holder's type, or the cast throws ClassCastException.
     */
    @Override
    public void bind(Object data) {
        // Built once per call; used as the NullPointerException message when a view has no layout
        // params.
        String paramsMessage = decode(decodeChars(14, 86, 5811)).intern();
        // The message used where the card's params are then cast to MarginLayoutParams.
        String marginParamsMessage = decode(decodeChars(86, 164, 396)).intern();
        ViewDataBinding viewBinding = this.binding;
        // Used as the parameter name in the null check on the row.
        String itemLabel = decode(decodeChars(164, 168, 8922)).intern();
        switch (this.viewType) {
            case 0:
                ImageItem image = (ImageItem) data;
                Intrinsics.checkNotNullParameter(image, itemLabel);
                // Only the first bind of this holder enters this block.
                if (!this.bound) {
                    this.bound = true;
                    TrendingImageBindingBase imageBinding = (TrendingImageBindingBase) viewBinding;
                    // Each side gets half the value dimenPx returns. If it returns 33, integer
                    // division gives 16 for both start and end, so two neighbouring cards end up
                    // 32 apart.
                    if (image.sizeMode == ItemSizeMode.FIXED_HEIGHT) {
                        View card = imageBinding.card;
                        Intrinsics.checkNotNullExpressionValue(card,decode(decodeChars(290, 307, 5696)).intern());
                        ViewGroup.LayoutParams cardParams = card.getLayoutParams();
                        // A view not yet given layout params fails here with the prepared message.
                        // The cast below throws ClassCastException if the params are not margin
                        // params.
                        if (cardParams == null) {
                            throw new NullPointerException(marginParamsMessage);
                        }
                        ViewGroup.MarginLayoutParams marginParams = (ViewGroup.MarginLayoutParams) cardParams;
                        int margin = FlowHelper.dimenPx(image.margin) / 2;
                        marginParams.setMarginStart(margin);
                        marginParams.setMarginEnd(margin);
                        // Setting the params back is what makes the view pick up the changed
                        // margins.
                        card.setLayoutParams(marginParams);
                    } else {
                        View card = imageBinding.card;
                        Intrinsics.checkNotNullExpressionValue(card,decode(decodeChars(290, 307, 5696)).intern());
                        ViewGroup.LayoutParams cardParams = card.getLayoutParams();
                        if (cardParams == null) {
                            throw new NullPointerException(marginParamsMessage);
                        }
                        ViewGroup.MarginLayoutParams marginParams = (ViewGroup.MarginLayoutParams) cardParams;
                        // Full width, with height following the content.
                        marginParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
                        marginParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                        // The same value goes on all four sides, unlike the halved start and end
                        // margins above.
                        int margin = FlowHelper.dimenPx(R.dimen.dimen_6);
                        marginParams.setMargins(margin, margin, margin, margin);
                        card.setLayoutParams(marginParams);
                        // Only image rows resize the premium view here; the video branch leaves
                        // its premium view alone.
                        View premium = imageBinding.premium;
                        Intrinsics.checkNotNullExpressionValue(premium,decode(decodeChars(263, 290, 7661)).intern());
                        ViewGroup.LayoutParams premiumParams = premium.getLayoutParams();
                        if (premiumParams == null) {
                            throw new NullPointerException(paramsMessage);
                        }
                        premiumParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
                        premiumParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                        premium.setLayoutParams(premiumParams);
                        View thumbnail = imageBinding.thumbnail;
                        Intrinsics.checkNotNullExpressionValue(thumbnail,decode(decodeChars(307, 332, 3307)).intern());
                        ViewGroup.LayoutParams thumbnailParams = thumbnail.getLayoutParams();
                        if (thumbnailParams == null) {
                            throw new NullPointerException(paramsMessage);
                        }
                        thumbnailParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
                        thumbnailParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                        thumbnail.setLayoutParams(thumbnailParams);
                    }
                }
                // From here on the code runs on every bind, so it must fully reset anything a
                // previous row may have changed.
                TrendingImageBindingBase imageBinding = (TrendingImageBindingBase) viewBinding;
                // Unlike the one-time block, this re-applies full width to the card and thumbnail
                // on every FIXED_WIDTH bind. It leaves margins and the premium view untouched, so
                // a reused holder keeps any margins set for an earlier row.
                if (image.sizeMode == ItemSizeMode.FIXED_WIDTH) {
                    View card = imageBinding.card;
                    Intrinsics.checkNotNullExpressionValue(card,decode(decodeChars(290, 307, 5696)).intern());
                    ViewGroup.LayoutParams cardParams = card.getLayoutParams();
                    if (cardParams == null) {
                        throw new NullPointerException(paramsMessage);
                    }
                    cardParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
                    cardParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                    card.setLayoutParams(cardParams);
                    View thumbnail = imageBinding.thumbnail;
                    Intrinsics.checkNotNullExpressionValue(thumbnail, decode(decodeChars(307, 332, 3307)).intern());
                    ViewGroup.LayoutParams thumbnailParams = thumbnail.getLayoutParams();
                    if (thumbnailParams == null) {
                        throw new NullPointerException(paramsMessage);
                    }
                    thumbnailParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
                    thumbnailParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                    thumbnail.setLayoutParams(thumbnailParams);
                }
                // Only Boolean.TRUE counts; null and FALSE both send the content view to
                // FlowHelper.gone.
                boolean visible = Intrinsics.areEqual(image.visible, Boolean.TRUE);
                String contentLabel = decode(decodeChars(332, 357, 3002)).intern();
                if (visible) {
                    AppCompatImageView content = imageBinding.content;
                    Intrinsics.checkNotNullExpressionValue(content,contentLabel);
                    FlowHelper.show(content);
                } else {
                    AppCompatImageView content = imageBinding.content;
                    Intrinsics.checkNotNullExpressionValue(content,contentLabel);
                    FlowHelper.gone(content);
                }
                AppCompatImageView premiumView = imageBinding.premium;
                Intrinsics.checkNotNullExpressionValue(premiumView,decode(decodeChars(263, 290, 7661)).intern());
                // The premium view always gets imageUrl, with the image placeholder drawable and
                // the constant 10.
                FlowHelper.loadImage(premiumView, image.imageUrl,false, FlowHelper.drawable(R.drawable.placeholder_trending_image),10);
                // With showThumb the thumbnail is shown and loaded from thumbUrl with no
                // placeholder and the constant 14; otherwise it goes to FlowHelper.gone and
                // nothing is loaded into it.
                if (image.showThumb) {
                    AppCompatImageView thumbView = imageBinding.thumbnail;
                    Intrinsics.checkNotNullExpressionValue(thumbView,decode(decodeChars(307, 332, 3307)).intern());
                    FlowHelper.show(thumbView);
                    FlowHelper.loadImage(thumbView, image.thumbUrl,false, null,14);
                    // Each image path returns, which keeps control from falling through into the
                    // video branch below.
                    return;
                }
                AppCompatImageView thumbView = imageBinding.thumbnail;
                Intrinsics.checkNotNullExpressionValue(thumbView,decode(decodeChars(307, 332, 3307)).intern());
                FlowHelper.gone(thumbView);
                return;
            // Any viewType other than 0 is treated as video.
            default:
                VideoItem video = (VideoItem) data;
                Intrinsics.checkNotNullParameter(video, itemLabel);
                if (!this.bound) {
                    this.bound = true;
                    TrendingVideoBindingBase videoBinding = (TrendingVideoBindingBase) viewBinding;
                    // Same halved start and end margins as image rows; for example, a dimenPx
                    // result of 20 gives 10 on each side.
                    if (video.sizeMode == ItemSizeMode.FIXED_HEIGHT) {
                        View card = videoBinding.card;
                        Intrinsics.checkNotNullExpressionValue(card,decode(decodeChars(195, 212, 3079)).intern());
                        ViewGroup.LayoutParams cardParams = card.getLayoutParams();
                        if (cardParams == null) {
                            throw new NullPointerException(marginParamsMessage);
                        }
                        ViewGroup.MarginLayoutParams marginParams = (ViewGroup.MarginLayoutParams) cardParams;
                        int margin = FlowHelper.dimenPx(video.margin) / 2;
                        marginParams.setMarginStart(margin);
                        marginParams.setMarginEnd(margin);
                        card.setLayoutParams(marginParams);
                    } else {
                        View card = videoBinding.card;
                        Intrinsics.checkNotNullExpressionValue(card,decode(decodeChars(195, 212, 3079)).intern());
                        ViewGroup.LayoutParams cardParams = card.getLayoutParams();
                        if (cardParams == null) {
                            throw new NullPointerException(marginParamsMessage);
                        }
                        ViewGroup.MarginLayoutParams marginParams = (ViewGroup.MarginLayoutParams) cardParams;
                        marginParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
                        marginParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                        int margin = FlowHelper.dimenPx(R.dimen.dimen_6);
                        marginParams.setMargins(margin, margin, margin, margin);
                        card.setLayoutParams(marginParams);
                        View thumbnail = videoBinding.thumbnail;
                        Intrinsics.checkNotNullExpressionValue(thumbnail,decode(decodeChars(168, 195, 8392)).intern());
                        ViewGroup.LayoutParams thumbnailParams = thumbnail.getLayoutParams();
                        if (thumbnailParams == null) {
                            throw new NullPointerException(paramsMessage);
                        }
                        thumbnailParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
                        thumbnailParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                        thumbnail.setLayoutParams(thumbnailParams);
                    }
                }
                TrendingVideoBindingBase videoBinding = (TrendingVideoBindingBase) viewBinding;
                // For video rows, visible controls the premium view, whereas image rows use it to
                // control the content view.
                boolean videoVisible = Intrinsics.areEqual(video.visible, Boolean.TRUE);
                String premiumLabel = decode(decodeChars(212, 237, 3542)).intern();
                if (videoVisible) {
                    AppCompatImageView premium = videoBinding.premium;
                    Intrinsics.checkNotNullExpressionValue(premium,premiumLabel);
                    FlowHelper.show(premium);
                } else {
                    AppCompatImageView premium = videoBinding.premium;
                    Intrinsics.checkNotNullExpressionValue(premium,premiumLabel);
                    FlowHelper.gone(premium);
                }
                // With showThumb the player view is shown, imageUrl goes into the thumbnail, and
                // bindVideo then sets views by player state. Without it the player view goes to
                // FlowHelper.gone, videoUrl goes into the thumbnail, and bindVideo is not called.
                if (video.showThumb) {
                    PlayerView player = videoBinding.player;
                    String playerLabel = decode(decodeChars(237, 263, 7418)).intern();
                    Intrinsics.checkNotNullExpressionValue(player, playerLabel);
                    FlowHelper.show(player);
                    AppCompatImageView thumbnail = videoBinding.thumbnail;
                    Intrinsics.checkNotNullExpressionValue(thumbnail,decode(decodeChars(168, 195, 8392)).intern());
                    FlowHelper.loadImage(thumbnail, video.imageUrl,false, FlowHelper.drawable(R.drawable.placeholder_trending_video),10);
                    bindVideo(video);
                    return;
                }
                PlayerView player = videoBinding.player;
                String playerLabel = decode(decodeChars(237, 263, 7418)).intern();
                Intrinsics.checkNotNullExpressionValue(player, playerLabel);
                FlowHelper.gone(player);
                AppCompatImageView thumbnail = videoBinding.thumbnail;
                Intrinsics.checkNotNullExpressionValue(thumbnail,decode(decodeChars(168, 195, 8392)).intern());
                FlowHelper.loadImage(thumbnail, video.videoUrl,false, FlowHelper.drawable(R.drawable.placeholder_trending_video),10);
        }
    }

    /**
     * Partial update: for video rows it re-runs bindVideo when a matching marker arrives, leaving
     * all other views as they are. For image rows it only null-checks the payloads and changes
     * nothing.
     */
    @Override
    public void bindPayloads(Object data, List payloads) {
        String payloadsLabel = decode(decodeChars(357, 365, 4727)).intern();
        switch (this.viewType) {
            case 1:
                VideoItem video = (VideoItem) data;
                Intrinsics.checkNotNullParameter(video, decode(decodeChars(365, 369, 6232)).intern()) ;
                Intrinsics.checkNotNullParameter(payloads, payloadsLabel);
                // Each entry that is not a List is skipped; each List is scanned element by
                // element.
                for (Object entry : payloads) {
                    List list = entry instanceof List ? (List) entry : null;
                    if (list != null) {
                        for (Object payload : list) {
                            // equals-based, so interning is not needed to match. If the marker
                            // appears twice, bindVideo runs twice, which leaves the same result.
                            if (Intrinsics.areEqual(payload, decode(decodeChars(369, 387, 8731)).intern())) {
                                bindVideo(video);
                            }
                        }
                    }
                }
                return;
            default:
                Intrinsics.checkNotNullParameter(payloads, payloadsLabel);
        }
    }

    /**
     * Casts to the video binding, so calling it on an image holder throws ClassCastException. It
     * switches on the state's ordinal, so reordering the PlayerState constants changes which views
     * show; a null state throws at ordinal().
     */
    public final void bindVideo(VideoItem item) {
        TrendingVideoBindingBase videoBinding = (TrendingVideoBindingBase) binding;
        switch (item.state.ordinal()) {
            // Ordinal 0 detaches any player, shows the thumbnail and leaves the cover and content
            // invisible.
            case 0:
                videoBinding.player.setPlayer(null);
                AppCompatImageView stoppedThumb = videoBinding.thumbnail;
                Intrinsics.checkNotNullExpressionValue(stoppedThumb,decode(decodeChars(434, 461, 8295)).intern());
                FlowHelper.show(stoppedThumb);
                AppCompatImageView stoppedCover = videoBinding.cover;
                Intrinsics.checkNotNullExpressionValue(stoppedCover,decode(decodeChars(412, 434, 6290)).intern());
                FlowHelper.invisible(stoppedCover);
                FrameLayout stoppedContent = videoBinding.content;
                Intrinsics.checkNotNullExpressionValue(stoppedContent,decode(decodeChars(387, 412, 7134)).intern());
                FlowHelper.invisible(stoppedContent);
                return;
            // Ordinal 1 attaches the player and shows both the thumbnail and the content.
            case 1:
                PlayerView loadingPlayerView = videoBinding.player;
                TrendingPlayerCallbacks loadingCallbacks = adapter.playerCallbacks;
                // With no playerCallbacks set on the adapter, this attaches null, the same as
                // ordinal 0.
                loadingPlayerView.setPlayer(loadingCallbacks != null ? loadingCallbacks.getPlayer() : null);
                AppCompatImageView loadingThumb = videoBinding.thumbnail;
                Intrinsics.checkNotNullExpressionValue(loadingThumb,decode(decodeChars(434, 461, 8295)).intern());
                FlowHelper.show(loadingThumb);
                AppCompatImageView loadingCover = videoBinding.cover;
                Intrinsics.checkNotNullExpressionValue(loadingCover,decode(decodeChars(412, 434, 6290)).intern());
                FlowHelper.invisible(loadingCover);
                FrameLayout loadingContent = videoBinding.content;
                Intrinsics.checkNotNullExpressionValue(loadingContent,decode(decodeChars(387, 412, 7134)).intern());
                FlowHelper.show(loadingContent);
                return;
            // Ordinal 2 attaches the player and makes the thumbnail, cover and content invisible,
            // so only the player view is left.
            case 2:
                PlayerView playingPlayerView = videoBinding.player;
                TrendingPlayerCallbacks playingCallbacks = adapter.playerCallbacks;
                playingPlayerView.setPlayer(playingCallbacks != null ? playingCallbacks.getPlayer() : null);
                AppCompatImageView playingThumb = videoBinding.thumbnail;
                Intrinsics.checkNotNullExpressionValue(playingThumb,decode(decodeChars(434, 461, 8295)).intern());
                FlowHelper.invisible(playingThumb);
                AppCompatImageView playingCover = videoBinding.cover;
                Intrinsics.checkNotNullExpressionValue(playingCover,decode(decodeChars(412, 434, 6290)).intern());
                FlowHelper.invisible(playingCover);
                FrameLayout playingContent = videoBinding.content;
                Intrinsics.checkNotNullExpressionValue(playingContent,decode(decodeChars(387, 412, 7134)).intern());
                FlowHelper.invisible(playingContent);
                return;
            // Ordinal 3 attaches the player and shows only the cover.
            case 3:
                PlayerView pausedPlayerView = videoBinding.player;
                TrendingPlayerCallbacks pausedCallbacks = adapter.playerCallbacks;
                pausedPlayerView.setPlayer(pausedCallbacks != null ? pausedCallbacks.getPlayer() : null);
                AppCompatImageView pausedThumb = videoBinding.thumbnail;
                Intrinsics.checkNotNullExpressionValue(pausedThumb,decode(decodeChars(434, 461, 8295)).intern());
                FlowHelper.invisible(pausedThumb);
                AppCompatImageView pausedCover = videoBinding.cover;
                Intrinsics.checkNotNullExpressionValue(pausedCover,decode(decodeChars(412, 434, 6290)).intern());
                FlowHelper.show(pausedCover);
                FrameLayout pausedContent = videoBinding.content;
                Intrinsics.checkNotNullExpressionValue(pausedContent,decode(decodeChars(387, 412, 7134)).intern());
                FlowHelper.invisible(pausedContent);
                return;
            // Any other ordinal leaves every view as it was.
            default:
                return;
        }
    }

    /**
     * XORs each char with one of four masks chosen by index mod 4. The cast to char keeps only the
     * low 16 bits of each mask, so the 65535 mask flips every bit.
     */
    private static String decode(String input) {
        StringBuilder sb = new StringBuilder();
        char[] chars = input.toCharArray();
        for (int i = 0; i < chars.length; i++) {
            switch (i % 4) {
                case 0:
                    sb.append((char) (chars[i] ^ 0x4b724));
                    break;
                case 1:
                    sb.append((char) (chars[i] ^ 0x59c6337a));
                    break;
                case 2:
                    sb.append((char) (chars[i] ^ 0x6db00ad0));
                    break;
                default:
                    sb.append((char) (chars[i] ^ 65535));
                    break;
            }
        }
        return sb.toString();
    }

    /**
     * Copies ENCODED from start up to but not including end, XOR-ing each value with key. An end
     * below start throws NegativeArraySizeException, and an end past the array throws
     * ArrayIndexOutOfBoundsException.
     */
    private static String decodeChars(int start, int end, int key) {
        char[] chars = new char[end - start];
        for (int idx = 0; idx < end - start; ++idx) {
            chars[idx] = (char) (ENCODED[start + idx] ^ key);
        }
        return new String(chars);
    }

    /**
     * Source values for every label; each call site reads a fixed index range, so inserting or
     * removing values shifts every later range.
     */
    private static short[] ENCODED = {-22177, 11530, 5287, -7806, -22188, 11533, 5294, -22155, 11552, 5261, -7768, -22146, 11559,
            5252, -24071, 9660, 7183, -5856, -24137, 9642, 7170, -5854, -24071, 9638, 7191, -5780, -24075, 9644,
            7235, -5841, -24074, 9658, 7191, -5780, -24093, 9638, 7235, -5854, -24072, 9639, 7246, -5854, -24094,
            9637, 7183, -5780, -24093, 9648, 7187, -5847, -24137, 9640, 7181, -5848, -24091, 9638, 7178, -5848,
            -24135, 9663, 7178, -5847, -24096, 9703, 7221, -5851, -24078, 9662, 7204, -5826, -24072, 9660, 7187,
            -5790, -24101, 9640, 7194, -5853, -24094, 9661, 7219, -5843, -24091, 9640, 7182, -5825, -18746, 12931,
            2864, -481, -18808, 12949, 2877, -483, -18746, 12953, 2856, -429, -18742, 12947, 2940, -496, -18743,
            12933, 2856, -429, -18724, 12953, 2940, -483, -18745, 12952, 2929, -483, -18723, 12954, 2864, -429,
            -18724, 12943, 2860, -490, -18808, 12951, 2866, -489, -18726, 12953, 2869, -489, -18810, 12928, 2869,
            -490, -18721, 13016, 2826, -486, -18739, 12929, 2843, -511, -18745, 12931, 2860, -419, -18715, 12951,
            2862, -492, -18751, 12952, 2832, -494, -18735, 12953, 2857, -505, -18696, 12951, 2862, -494, -18747,
            12933, -27238, 4545, 10366, -8892, -26747, 5087, 10873, -8368, -26743, 5094, 10858, -8366, -26750, 5078,
            10865, -8359, -26741, 5092, 10865, -8365, -26743, 5085, 10828, -8353, -26727, 5087, 10874, -8359,
            -26739, 5083, 10868, -17600, 16156, 1701, -3172, -17545, 16143, 1714, -3178, -17593, 16148, 1721, -3169,
            -17547, 16148, 1715, -3171, -17588, -17765, 16065, 1895, -3506, -17769, 16120, 1908, -3508, -17764,
            16072, 1903, -3513, -17771, 16122, 1903, -3507, -17769, 16067, 1878, -3493, -17769, 16065, 1903, -3492,
            -17761, -21586, 12268, 5707, -7300, -21573, 12274, 5758, -7305, -21573, 12270, 5710, -7316, -21584,
            12263, 5756, -7316, -21574, 12261, 5701, -7354, -21583, 12270, 5726, -7328, -21584, 12276, -21856,
            12026, 5980, -7563, -21844, 11971, 5967, -7561, -21849, 12019, 5972, -7556, -21842, 11998, 5968, -7565,
            -21842, 12018, 5993, -7558, -21828, 12026, 5983, -7556, -21848, 12030, 5969, -24313, 9563, 7394, -5669,
            -24272, 9544, 7413, -5679, -24320, 9555, 7422, -5672, -24275, 9559, 7409, -5672, -24319, -17498, 16380,
            1626, -3213, -17494, 16325, 1609, -3215, -17503, 16373, 1618, -3206, -17496, 16344, 1622, -3211, -17496,
            16372, 1656, -3205, -17503, 16357, 1630, -3206, -17477, -17161, 14509, 267, -3038, -17157, 14484, 280,
            -3040, -17168, 14500, 259, -3029, -17159, 14473, 263, -3036, -17159, 14501, 314, -3017, -17157, 14509,
            259, -3024, -17165, -23261, 8556, 6366, -4636, -23236, 8556, 6339, -4613, -20712, 11075, 4860, -6202,
            -27281, 4397, 10378, -8771, -27296, 4407, 10370, -8800, -27270, 4398, 10388, -8780, -27266, 4408, 10375,
            -8789, -27266, 4389, -21348, 10454, 4463, -7092, -21345, 10480, 4476, -7100, -21356, 10432, 4455, -7089,
            -21347, 10482, 4455, -7099, -21345, 10443, 4418, -7090, -21349, 10432, 4455, -7089, -21347, -20513,
            11141, 4643, -6390, -20525, 11196, 4656, -6392, -20520, 11148, 4651, -6397, -20527, 11198, 4651, -6391,
            -20525, 11143, 4626, -6399, -20521, 11153, -26838, 4976, 10966, -8193, -26842, 4937, 10949, -8195,
            -26835, 4985, 10974, -8202, -26844, 4939, 10974, -8196, -26842, 4978, 10979, -8208, -26826, 4976, 10965,
            -8202, -26846, 4980, 10971};
}
