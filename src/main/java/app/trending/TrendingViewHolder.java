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

/**
 * One holder class serves both row kinds. viewType 0 means image and 1 means video, and it decides
 * which binding class the binding field holds and which branch bind and bindPayloads take.
 */
public final class TrendingViewHolder extends BaseViewHolder {

    /**
     * Used as the image view type, not as an adapter position.
     */
    public static final int DEFAULT_POSITION = 0;

    public final ViewDataBinding binding;

    public final int viewType;

    public final TrendingAdapter adapter;

    /**
     * Set on the first bind. From then on the one-time layout changes are skipped, so a reused
     * holder keeps the layout chosen for the first item it showed, even if a later item has a
     * different sizeMode.
     */
    public boolean bound;

    public TrendingViewHolder(TrendingAdapter adapter, TrendingImageBindingBase binding) {
        super(binding);
        this.viewType = DEFAULT_POSITION;
        // Throws when binding is null. The label is built at run time from the ENCODED table.
        Intrinsics.checkNotNullParameter(binding, decode(decodeChars(0, 7, 7705)).intern() );
        this.adapter = adapter;
        this.binding = binding;
        // The first argument differs by row kind: 7 for image rows and 8 for video rows.
        ActionClickListener listener = new ActionClickListener(7, adapter, this);
        binding.card.setOnClickListener(listener);
    }

    public TrendingViewHolder(TrendingAdapter adapter, TrendingVideoBindingBase binding) {
        super(binding);
        this.viewType = 1;
        Intrinsics.checkNotNullParameter(binding, decode(decodeChars(7, 14, 7731)).intern());
        this.adapter = adapter;
        this.binding = binding;
        ActionClickListener listener = new ActionClickListener(8, adapter, this);
        binding.card.setOnClickListener(listener);
    }

    @Override
    public void bind(Object obj) {
        int type = this.viewType;
        // Messages for the missing-layout-params exceptions. They are prepared on every bind,
        // though they are only used when params are absent.
        String paramsMessage = decode(decodeChars(14, 86, 5811)).intern();
        String marginParamsMessage = decode(decodeChars(86, 164, 396)).intern();
        ViewDataBinding viewBinding = this.binding;
        String itemLabel = decode(decodeChars(164, 168, 8922)).intern();
        switch (type) {
            case 0:
                ImageItem i = (ImageItem) obj;
                Intrinsics.checkNotNullParameter(i, itemLabel);
                if (!this.bound) {
                    this.bound = true;
                    TrendingImageBindingBase b = (TrendingImageBindingBase) viewBinding;
                    // FIXED_HEIGHT puts half the item's margin on each side. If the resource
                    // resolves to 16 px, each card gets 8 px at start and end, so two neighbours
                    // are 16 px apart.
                    if (i.sizeMode == ItemSizeMode.FIXED_HEIGHT) {
                        View view = b.card;
                        Intrinsics.checkNotNullExpressionValue(view,decode(decodeChars(290, 307, 5696)).intern());
                        ViewGroup.LayoutParams par = view.getLayoutParams();
                        if (par == null) {
                            throw new NullPointerException(marginParamsMessage);
                        }
                        // Needs the parent to supply MarginLayoutParams, otherwise this throws
                        // ClassCastException.
                        ViewGroup.MarginLayoutParams marginParams = (ViewGroup.MarginLayoutParams) par;
                        int margin = FlowHelper.dimenPx(i.margin) / 2;
                        marginParams.setMarginStart(margin);
                        marginParams.setMarginEnd(margin);
                        view.setLayoutParams(marginParams);
                    } else {
                        View view2 = b.card;
                        Intrinsics.checkNotNullExpressionValue(view2,decode(decodeChars(290, 307, 5696)).intern());
                        ViewGroup.LayoutParams par2 = view2.getLayoutParams();
                        if (par2 == null) {
                            throw new NullPointerException(marginParamsMessage);
                        }
                        ViewGroup.MarginLayoutParams marginParams2 = (ViewGroup.MarginLayoutParams) par2;
                        // Full width, with height following the content.
                        marginParams2.width = ViewGroup.LayoutParams.MATCH_PARENT;
                        marginParams2.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                        int margin2 = FlowHelper.dimenPx(R.dimen.dimen_6);
                        // The same dimen_6 margin goes on all four sides, replacing the start and
                        // end split used for fixed height.
                        marginParams2.setMargins(margin2, margin2, margin2, margin2);
                        view2.setLayoutParams(marginParams2);
                        View view3 = b.premium;
                        Intrinsics.checkNotNullExpressionValue(view3,decode(decodeChars(263, 290, 7661)).intern());
                        ViewGroup.LayoutParams par3 = view3.getLayoutParams();
                        if (par3 == null) {
                            throw new NullPointerException(paramsMessage);
                        }
                        par3.width = ViewGroup.LayoutParams.MATCH_PARENT;
                        par3.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                        view3.setLayoutParams(par3);
                        View view4 = b.thumbnail;
                        Intrinsics.checkNotNullExpressionValue(view4,decode(decodeChars(307, 332, 3307)).intern());
                        ViewGroup.LayoutParams par4 = view4.getLayoutParams();
                        if (par4 == null) {
                            throw new NullPointerException(paramsMessage);
                        }
                        par4.width = ViewGroup.LayoutParams.MATCH_PARENT;
                        par4.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                        view4.setLayoutParams(par4);
                    }
                }
                // Runs on every bind, unlike the one-time block above.
                TrendingImageBindingBase bind = (TrendingImageBindingBase) viewBinding;
                // FIXED_WIDTH rows re-apply match-width and wrap-height to the card and thumbnail
                // on every bind.
                if (i.sizeMode == ItemSizeMode.FIXED_WIDTH) {
                    View view5 = bind.card;
                    Intrinsics.checkNotNullExpressionValue(view5,decode(decodeChars(290, 307, 5696)).intern());
                    ViewGroup.LayoutParams par5 = view5.getLayoutParams();
                    if (par5 == null) {
                        throw new NullPointerException(paramsMessage);
                    }
                    par5.width = ViewGroup.LayoutParams.MATCH_PARENT;
                    par5.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                    view5.setLayoutParams(par5);
                    View view6 = bind.thumbnail;
                    Intrinsics.checkNotNullExpressionValue(view6, decode(decodeChars(307, 332, 3307)).intern());
                    ViewGroup.LayoutParams par6 = view6.getLayoutParams();
                    if (par6 == null) {
                        throw new NullPointerException(paramsMessage);
                    }
                    par6.width = ViewGroup.LayoutParams.MATCH_PARENT;
                    par6.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                    view6.setLayoutParams(par6);
                }
                // A null visible counts as not visible.
                boolean visible = Intrinsics.areEqual(i.visible, Boolean.TRUE);
                String contentLabel = decode(decodeChars(332, 357, 3002)).intern();
                if (visible) {
                    AppCompatImageView view7 = bind.content;
                    Intrinsics.checkNotNullExpressionValue(view7,contentLabel);
                    FlowHelper.show(view7);
                } else {
                    AppCompatImageView view8 = bind.content;
                    Intrinsics.checkNotNullExpressionValue(view8,contentLabel);
                    FlowHelper.gone(view8);
                }
                AppCompatImageView view9 = bind.premium;
                Intrinsics.checkNotNullExpressionValue(view9,decode(decodeChars(263, 290, 7661)).intern());
                // The premium view always loads imageUrl with the image placeholder. The thumbnail
                // below loads without a placeholder.
                FlowHelper.loadImage(view9, i.imageUrl,false, FlowHelper.drawable(R.drawable.placeholder_trending_image),10);
                if (i.showThumb) {
                    AppCompatImageView thumbView = bind.thumbnail;
                    Intrinsics.checkNotNullExpressionValue(thumbView,decode(decodeChars(307, 332, 3307)).intern());
                    FlowHelper.show(thumbView);
                    FlowHelper.loadImage(thumbView, i.thumbUrl,false, null,14);
                    // Returns early so the thumbnail is not hidden again below.
                    return;
                }
                AppCompatImageView thumbView2 = bind.thumbnail;
                Intrinsics.checkNotNullExpressionValue(thumbView2,decode(decodeChars(307, 332, 3307)).intern());
                FlowHelper.gone(thumbView2);
                return;
            // Every view type other than 0 is treated as a video row.
            default:
                VideoItem v = (VideoItem) obj;
                Intrinsics.checkNotNullParameter(v, itemLabel);
                // Same one-time layout setup as image rows, but only the card and thumbnail are
                // resized here.
                if (!this.bound) {
                    this.bound = true;
                    TrendingVideoBindingBase b3 = (TrendingVideoBindingBase) viewBinding;
                    if (v.sizeMode == ItemSizeMode.FIXED_HEIGHT) {
                        View view10 = b3.card;
                        Intrinsics.checkNotNullExpressionValue(view10,decode(decodeChars(195, 212, 3079)).intern());
                        ViewGroup.LayoutParams par7 = view10.getLayoutParams();
                        if (par7 == null) {
                            throw new NullPointerException(marginParamsMessage);
                        }
                        ViewGroup.MarginLayoutParams marginParams7 = (ViewGroup.MarginLayoutParams) par7;
                        int margin3 = FlowHelper.dimenPx(v.margin) / 2;
                        marginParams7.setMarginStart(margin3);
                        marginParams7.setMarginEnd(margin3);
                        view10.setLayoutParams(marginParams7);
                    } else {
                        View view11 = b3.card;
                        Intrinsics.checkNotNullExpressionValue(view11,decode(decodeChars(195, 212, 3079)).intern());
                        ViewGroup.LayoutParams par8 = view11.getLayoutParams();
                        if (par8 == null) {
                            throw new NullPointerException(marginParamsMessage);
                        }
                        ViewGroup.MarginLayoutParams marginParams8 = (ViewGroup.MarginLayoutParams) par8;
                        marginParams8.width = ViewGroup.LayoutParams.MATCH_PARENT;
                        marginParams8.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                        int margin4 = FlowHelper.dimenPx(R.dimen.dimen_6);
                        marginParams8.setMargins(margin4, margin4, margin4, margin4);
                        view11.setLayoutParams(marginParams8);
                        View view12 = b3.thumbnail;
                        Intrinsics.checkNotNullExpressionValue(view12,decode(decodeChars(168, 195, 8392)).intern());
                        ViewGroup.LayoutParams par9 = view12.getLayoutParams();
                        if (par9 == null) {
                            throw new NullPointerException(paramsMessage);
                        }
                        par9.width = ViewGroup.LayoutParams.MATCH_PARENT;
                        par9.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                        view12.setLayoutParams(par9);
                    }
                }
                TrendingVideoBindingBase bind2 = (TrendingVideoBindingBase) viewBinding;
                // For video rows, visible toggles the premium view rather than the content view.
                boolean visible2 = Intrinsics.areEqual(v.visible, Boolean.TRUE);
                String premiumLabel = decode(decodeChars(212, 237, 3542)).intern();
                if (visible2) {
                    AppCompatImageView view13 = bind2.premium;
                    Intrinsics.checkNotNullExpressionValue(view13,premiumLabel);
                    FlowHelper.show(view13);
                } else {
                    AppCompatImageView view14 = bind2.premium;
                    Intrinsics.checkNotNullExpressionValue(view14,premiumLabel);
                    FlowHelper.gone(view14);
                }
                // With showThumb set, the player is shown, the thumbnail loads imageUrl, and
                // playback state is applied. Without it, the player is hidden, the thumbnail loads
                // videoUrl, and bindVideo is not called.
                if (v.showThumb) {
                    PlayerView player = bind2.player;
                    String playerLabel = decode(decodeChars(237, 263, 7418)).intern();
                    Intrinsics.checkNotNullExpressionValue(player, playerLabel);
                    FlowHelper.show(player);
                    AppCompatImageView view15 = bind2.thumbnail;
                    Intrinsics.checkNotNullExpressionValue(view15,decode(decodeChars(168, 195, 8392)).intern());
                    FlowHelper.loadImage(view15, v.imageUrl,false, FlowHelper.drawable(R.drawable.placeholder_trending_video),10);
                    bindVideo(v);
                    return;
                }
                PlayerView player2 = bind2.player;
                String playerLabel2 = decode(decodeChars(237, 263, 7418)).intern();
                Intrinsics.checkNotNullExpressionValue(player2, playerLabel2);
                FlowHelper.gone(player2);
                AppCompatImageView thumbView3 = bind2.thumbnail;
                Intrinsics.checkNotNullExpressionValue(thumbView3,decode(decodeChars(168, 195, 8392)).intern());
                FlowHelper.loadImage(thumbView3, v.videoUrl,false, FlowHelper.drawable(R.drawable.placeholder_trending_video),10);
        }
    }

    @Override
    public void bindPayloads(Object obj, List payloads) {
        int type = this.viewType;
        String payloadsLabel = decode(decodeChars(357, 365, 4727)).intern();
        switch (type) {
            case 1:
                VideoItem v = (VideoItem) obj;
                Intrinsics.checkNotNullParameter(v, decode(decodeChars(365, 369, 6232)).intern()) ;
                Intrinsics.checkNotNullParameter(payloads, payloadsLabel);
                for (Object obj2 : payloads) {
                    List list = obj2 instanceof List ? (List) obj2 : null;
                    if (list != null) {
                        for (Object payload : list) {
                            if (Intrinsics.areEqual(payload, decode(decodeChars(369, 387, 8731)).intern())) {
                                bindVideo(v);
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
     * Maps PlayerState by ordinal, so reordering that enum changes which views show. Ordinal 0
     * detaches the player and shows only the thumbnail. Ordinals 1 to 3 attach the shared player:
     * 1 also shows the thumbnail and content, 2 hides all three overlays, and 3 shows only the
     * cover.
     */
    public final void bindVideo(VideoItem item) {
        TrendingVideoBindingBase b4 = (TrendingVideoBindingBase) binding;
        switch (item.state.ordinal()) {
            case 0:
                // Detaches the shared player from this row's view.
                b4.player.setPlayer(null);
                AppCompatImageView view = b4.thumbnail;
                Intrinsics.checkNotNullExpressionValue(view,decode(decodeChars(434, 461, 8295)).intern());
                FlowHelper.show(view);
                AppCompatImageView view2 = b4.cover;
                Intrinsics.checkNotNullExpressionValue(view2,decode(decodeChars(412, 434, 6290)).intern());
                FlowHelper.invisible(view2);
                FrameLayout view3 = b4.content;
                Intrinsics.checkNotNullExpressionValue(view3,decode(decodeChars(387, 412, 7134)).intern());
                FlowHelper.invisible(view3);
                return;
            case 1:
                PlayerView playerView = b4.player;
                TrendingPlayerCallbacks callbacks = adapter.playerCallbacks;
                // With no callbacks set, the view gets a null player.
                playerView.setPlayer(callbacks != null ? callbacks.getPlayer() : null);
                AppCompatImageView thumbView = b4.thumbnail;
                Intrinsics.checkNotNullExpressionValue(thumbView,decode(decodeChars(434, 461, 8295)).intern());
                FlowHelper.show(thumbView);
                AppCompatImageView coverView = b4.cover;
                Intrinsics.checkNotNullExpressionValue(coverView,decode(decodeChars(412, 434, 6290)).intern());
                FlowHelper.invisible(coverView);
                FrameLayout contentLoading = b4.content;
                Intrinsics.checkNotNullExpressionValue(contentLoading,decode(decodeChars(387, 412, 7134)).intern());
                FlowHelper.show(contentLoading);
                return;
            case 2:
                PlayerView playerView2 = b4.player;
                TrendingPlayerCallbacks callbacks2 = adapter.playerCallbacks;
                playerView2.setPlayer(callbacks2 != null ? callbacks2.getPlayer() : null);
                AppCompatImageView thumbView2 = b4.thumbnail;
                Intrinsics.checkNotNullExpressionValue(thumbView2,decode(decodeChars(434, 461, 8295)).intern());
                FlowHelper.invisible(thumbView2);
                AppCompatImageView coverView2 = b4.cover;
                Intrinsics.checkNotNullExpressionValue(coverView2,decode(decodeChars(412, 434, 6290)).intern());
                FlowHelper.invisible(coverView2);
                FrameLayout contentLoading2 = b4.content;
                Intrinsics.checkNotNullExpressionValue(contentLoading2,decode(decodeChars(387, 412, 7134)).intern());
                FlowHelper.invisible(contentLoading2);
                return;
            case 3:
                PlayerView playerView3 = b4.player;
                TrendingPlayerCallbacks callbacks3 = adapter.playerCallbacks;
                playerView3.setPlayer(callbacks3 != null ? callbacks3.getPlayer() : null);
                AppCompatImageView thumbView3 = b4.thumbnail;
                Intrinsics.checkNotNullExpressionValue(thumbView3,decode(decodeChars(434, 461, 8295)).intern());
                FlowHelper.invisible(thumbView3);
                AppCompatImageView coverView3 = b4.cover;
                Intrinsics.checkNotNullExpressionValue(coverView3,decode(decodeChars(412, 434, 6290)).intern());
                FlowHelper.show(coverView3);
                FrameLayout view4 = b4.content;
                Intrinsics.checkNotNullExpressionValue(view4,decode(decodeChars(387, 412, 7134)).intern());
                FlowHelper.invisible(view4);
                return;
            // Any other ordinal leaves the views as they are.
            default:
                return;
        }
    }

    /**
     * XORs each char with one of four keys, chosen by index mod 4. For example, index 5 uses the
     * second key. The char cast keeps only the low 16 bits of each key.
     */
    private static String decode(String input1) {
        StringBuilder sb = new StringBuilder();
        char[] result = input1.toCharArray();
        for (int i = 0; i < result.length; i++) {
            switch (i % 4) {
                case 0:
                    sb.append((char) (result[i] ^ 0x4b724));
                    break;
                case 1:
                    sb.append((char) (result[i] ^ 0x59c6337a));
                    break;
                case 2:
                    sb.append((char) (result[i] ^ 0x6db00ad0));
                    break;
                default:
                    sb.append((char) (result[i] ^ 65535));
                    break;
            }
        }
        return sb.toString();
    }

    /**
     * Takes the slice from start up to, but not including, end from ENCODED and XORs each value
     * with key. If start is greater than end it throws NegativeArraySizeException, and if end is
     * past the table it throws ArrayIndexOutOfBoundsException.
     */
    private static String decodeChars(int start, int end, int key) {
        char[] chars = new char[end - start];
        for (int idx = 0; idx < end - start; ++idx) {
            chars[idx] = (char) (ENCODED[start + idx] ^ key);
        }
        return new String(chars);
    }

    /**
     * Shared table for every label in this class. The callers' start and end ranges must stay
     * aligned with it.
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
