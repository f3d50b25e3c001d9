/*
 * Turns an inflated layout's root view into its data-binding object. The static layoutIds table
 * maps each supported layout resource id to a small local constant, and getDataBinder switches on
 * that constant. Each case first checks that the view's tag is the exact string expected for that
 * layout and throws if it is not. Three layouts are built inline by collecting their child views,
 * constructing the binding, registering it on the view and requesting a rebind. The rest are
 * handed to their binding class's constructor, and any layout id not in the table yields null.
 */
package com.evvemex.ai.swap.magic.photo.edit;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.media3.ui.PlayerView;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.progressindicator.CircularProgressIndicator;

import app.ui.binding.EmptyMessageBinding;
import app.ui.binding.FaceDemoItemBinding;
import app.ui.binding.FaceUserItemBinding;
import app.ui.binding.FrameBinding;
import app.ui.binding.GalleryImageBinding;
import app.ui.binding.GalleryItemBinding;
import app.ui.binding.BannerBinding;
import app.ui.binding.ShapeImageViewBindingImpl;
import app.ui.binding.TrendingCategoryBinding;
import app.ui.binding.TrendingImageBinding;
import app.ui.binding.TrendingVideoBinding;

import app.debug.format.DebugFormatUtils;

import databinding.DataBinderMapper;
import databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Local switch keys run from 1 to 11 and must stay distinct and nonzero, because getDataBinder
   * reads 0 from layoutIds as "layout not handled here".
   */
  private static final int LAYOUT_ITEMFACEADD = 1;

  private static final int LAYOUT_ITEMFACEDEMO = 2;

  private static final int LAYOUT_ITEMFACEUSER = 3;

  private static final int LAYOUT_ITEMGALLERYADD = 4;

  private static final int LAYOUT_ITEMGALLERYIMAGE = 5;

  private static final int LAYOUT_ITEMGALLERYVIDEO = 6;

  private static final int LAYOUT_ITEMTRENDINGBANNER = 7;

  private static final int LAYOUT_ITEMTRENDINGCATEGORY = 8;

  private static final int LAYOUT_ITEMTRENDINGIMAGE = 9;

  private static final int LAYOUT_ITEMTRENDINGVIDEO = 10;

  private static final int LAYOUT_LAYOUTEMPTY = 11;

  /**
   * SparseIntArray.get returns 0 for a missing key, so any unregistered layout id falls through to
   * the null return. The initial capacity of 11 matches the eleven entries put below.
   */
  public static final SparseIntArray layoutIds = new SparseIntArray(11);

  static {
    layoutIds.put(R.layout.item_face_add, LAYOUT_ITEMFACEADD);
    layoutIds.put(R.layout.item_face_demo, LAYOUT_ITEMFACEDEMO);
    layoutIds.put(R.layout.item_face_user, LAYOUT_ITEMFACEUSER);
    layoutIds.put(R.layout.item_gallery_add, LAYOUT_ITEMGALLERYADD);
    layoutIds.put(R.layout.item_gallery_image, LAYOUT_ITEMGALLERYIMAGE);
    layoutIds.put(R.layout.item_gallery_video, LAYOUT_ITEMGALLERYVIDEO);
    layoutIds.put(R.layout.item_trending_banner, LAYOUT_ITEMTRENDINGBANNER);
    layoutIds.put(R.layout.item_trending_category, LAYOUT_ITEMTRENDINGCATEGORY);
    layoutIds.put(R.layout.item_trending_image, LAYOUT_ITEMTRENDINGIMAGE);
    layoutIds.put(R.layout.item_trending_video, LAYOUT_ITEMTRENDINGVIDEO);
    layoutIds.put(R.layout.layout_empty, LAYOUT_LAYOUTEMPTY);
  }

  /**
   * This mapper reports no dependent mappers, so lookups never go past this class.
   */
  @Override
  public final List<DataBinderMapper> collectDependencies() {
    // The list is created empty, with room for one element, and nothing is added to it.
    List<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    return result;
  }

  @Override
  public final ViewDataBinding getDataBinder(View view, int layoutId) {
    // For example, R.layout.item_face_demo gives 2 and selects the face-demo case, while an id
    // never put into layoutIds gives 0 and skips the whole switch.
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A tag is required for every registered layout, so a null tag throws here before any case
      // is tried.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ITEMFACEADD: {
          // The tag must equal this exact string. Any other value, including a different layout's
          // tag, throws IllegalArgumentException with the received tag in its message.
          if ("layout/item_face_add_0".equals(tag)) {
            // mapBindings is asked for one slot with no id table, and slot 0 is cast to the image
            // view the binding wraps. A different view type in that slot throws
            // ClassCastException.
            ShapeableImageView imageView = (ShapeableImageView) ViewDataBinding.mapBindings(view, 1, null)[0];
            ShapeImageViewBindingImpl binding = new ShapeImageViewBindingImpl(view, imageView);
            // All dirty bits are set first, then reduced to 1 under the binding's lock before requestRebind()
            // runs; this same sequence is repeated for each layout built inline here.
            binding.dirtyFlags = -1L;
            // The root's tag is cleared once the check above has passed, and the binding is then
            // stored under R.id.dataBinding on the view, where later lookups on the same view can
            // find it.
            binding.root.setTag(null);
            view.setTag(R.id.dataBinding, binding);
            synchronized (binding) {
              binding.dirtyFlags = 1L;
            }
            binding.requestRebind();
            return binding;
          }
          throw new IllegalArgumentException(DebugFormatUtils.concat("The tag for item_face_add is invalid. Received: ", tag));
        }
        case  LAYOUT_ITEMFACEDEMO: {
          if ("layout/item_face_demo_0".equals(tag)) {
            // For this layout and the other plain cases, the binding's constructor receives only
            // the root view and does all of its own setup.
            return new FaceDemoItemBinding(view);
          }
          throw new IllegalArgumentException(DebugFormatUtils.concat("The tag for item_face_demo is invalid. Received: ", tag));
        }
        case  LAYOUT_ITEMFACEUSER: {
          if ("layout/item_face_user_0".equals(tag)) {
            return new FaceUserItemBinding(view);
          }
          throw new IllegalArgumentException(DebugFormatUtils.concat("The tag for item_face_user is invalid. Received: ", tag));
        }
        case  LAYOUT_ITEMGALLERYADD: {
          if ("layout/item_gallery_add_0".equals(tag)) {
            return new GalleryItemBinding(view);
          }
          throw new IllegalArgumentException(DebugFormatUtils.concat("The tag for item_gallery_add is invalid. Received: ", tag));
        }
        case  LAYOUT_ITEMGALLERYIMAGE: {
          if ("layout/item_gallery_image_0".equals(tag)) {
            return new GalleryImageBinding(view);
          }
          throw new IllegalArgumentException(DebugFormatUtils.concat("The tag for item_gallery_image is invalid. Received: ", tag));
        }
        case  LAYOUT_ITEMGALLERYVIDEO: {
          if ("layout/item_gallery_video_0".equals(tag)) {
            return new FrameBinding(view);
          }
          throw new IllegalArgumentException(DebugFormatUtils.concat("The tag for item_gallery_video is invalid. Received: ", tag));
        }
        case  LAYOUT_ITEMTRENDINGBANNER: {
          if ("layout/item_trending_banner_0".equals(tag)) {
            return new BannerBinding(view);
          }
          throw new IllegalArgumentException(DebugFormatUtils.concat("The tag for item_trending_banner is invalid. Received: ", tag));
        }
        case  LAYOUT_ITEMTRENDINGCATEGORY: {
          if ("layout/item_trending_category_0".equals(tag)) {
            return new TrendingCategoryBinding(view);
          }
          throw new IllegalArgumentException(DebugFormatUtils.concat("The tag for item_trending_category is invalid. Received: ", tag));
        }
        case  LAYOUT_ITEMTRENDINGIMAGE: {
          if ("layout/item_trending_image_0".equals(tag)) {
            // Four slots come back in the order card, first image, second image, third image. The
            // constructor takes the images as second, third, first, so the index-to-argument
            // pairing must be kept when editing.
            Object[] views = ViewDataBinding.mapBindings(view, 4, TrendingImageBinding.VIEWS_WITH_IDS);
            MaterialCardView cardView = (MaterialCardView) views[0];
            AppCompatImageView secondImageView = (AppCompatImageView) views[2];
            AppCompatImageView thirdImageView = (AppCompatImageView) views[3];
            AppCompatImageView firstImageView = (AppCompatImageView) views[1];
            TrendingImageBinding binding = new TrendingImageBinding(view, cardView, secondImageView, thirdImageView, firstImageView);
            // Same order as the face-add case: set every flag, clear the root tag, register on the
            // view, narrow the flags under the lock, then rebind.
            binding.dirtyFlags = -1L;
            binding.root.setTag(null);
            view.setTag(R.id.dataBinding, binding);
            synchronized (binding) {
              binding.dirtyFlags = 1L;
            }
            binding.requestRebind();
            return binding;
          }
          throw new IllegalArgumentException(DebugFormatUtils.concat("The tag for item_trending_image is invalid. Received: ", tag));
        }
        case  LAYOUT_ITEMTRENDINGVIDEO: {
          if ("layout/item_trending_video_0".equals(tag)) {
            // Seven slots come back, and the constructor receives card (0), frame (4), third image
            // (6), second image (3), first image (2) and player (1) in that order. A layout change
            // that shifts these indices breaks the casts.
            Object[] views = ViewDataBinding.mapBindings(view, 7, TrendingVideoBinding.VIEWS_WITH_IDS);
            MaterialCardView cardView = (MaterialCardView) views[0];
            FrameLayout frameLayout = (FrameLayout) views[4];
            AppCompatImageView thirdImageView = (AppCompatImageView) views[6];
            AppCompatImageView secondImageView = (AppCompatImageView) views[3];
            AppCompatImageView firstImageView = (AppCompatImageView) views[2];
            PlayerView playerView = (PlayerView) views[1];
            CircularProgressIndicator progressIndicator = (CircularProgressIndicator) views[5];
            TrendingVideoBinding binding = new TrendingVideoBinding(view, cardView, frameLayout, thirdImageView, secondImageView, firstImageView, playerView);
            binding.dirtyFlags = -1L;
            binding.root.setTag(null);
            view.setTag(R.id.dataBinding, binding);
            synchronized (binding) {
              binding.dirtyFlags = 1L;
            }
            binding.requestRebind();
            return binding;
          }
          throw new IllegalArgumentException(DebugFormatUtils.concat("The tag for item_trending_video is invalid. Received: ", tag));
        }
        case  LAYOUT_LAYOUTEMPTY: {
          if ("layout/layout_empty_0".equals(tag)) {
            return new EmptyMessageBinding(view);
          }
          throw new IllegalArgumentException(DebugFormatUtils.concat("The tag for layout_empty is invalid. Received: ", tag));
        }
      }
    }
    // Reached only when the layout id was not in layoutIds, since every registered case either
    // returns a binding or throws.
    return null;
  }
}
