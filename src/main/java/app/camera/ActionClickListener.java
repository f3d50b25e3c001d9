/*
 * Routes a click to one behaviour chosen by mode, using target and payload as the objects that
 * behaviour works on; modes 0 to 10 each have a branch and any other value takes the default one.
 * Each branch first casts target and payload to the types it expects and checks them. Most
 * branches then read the clicked row's item from an adapter by the view holder's adapter position,
 * and forward it to a fragment, view model or callback. Camera, face-list, gallery and trending
 * screens share this one class, so the mode chosen at construction must agree with the types of
 * target and payload.
 */
package app.camera;

import android.view.View;

import com.evvemex.ai.swap.magic.photo.edit.R;
import com.evvemex.ai.swap.magic.photo.edit.presentation.camera.CameraFragment;
import com.evvemex.ai.swap.magic.photo.edit.presentation.edit.EditFragment;
import com.evvemex.ai.swap.magic.photo.edit.presentation.gallery.GalleryFragment;
import com.evvemex.ai.swap.magic.photo.edit.presentation.home.HomeFragment;

import analytics.AnalyticsEvent;
import analytics.AnalyticsParam;
import androidx.viewbinding.ViewBinding;
import kotlin.collections.MapsKt;
import app.edit.state.AddFaceDialog;
import app.edit.state.EditFragmentRef;
import app.edit.state.EditItemCopy;
import app.edit.state.EditRequest;
import app.edit.state.EditViewModel;
import app.edit.state.FaceAddViewHolder;
import app.edit.state.FaceAdapter;
import app.edit.state.FaceDemoItem;
import app.edit.state.FaceItem;
import app.edit.state.FaceUserItem;
import app.gallery.GalleryAdapter;
import app.gallery.GalleryImageItem;
import app.gallery.GalleryRef;
import app.gallery.GalleryViewHolder;
import app.gallery.PermissionItem;
import app.home.HomeTabListener;
import com.otaliastudios.cameraview.controls.Facing;
import androidx.activity.result.ActivityResultLauncher;
import app.runtime.Checks;
import app.swap.actions.ActionLambda;
import app.trending.ImageItem;
import app.trending.TrendingAdapter;
import app.trending.TrendingCategory;
import app.trending.TrendingFragment;
import app.trending.TrendingHeaderViewHolder;
import app.trending.TrendingItemViewHolder;
import app.trending.TrendingPlayerCallbacks;
import app.trending.TrendingRef;
import app.trending.TrendingSectionAdapter;
import app.trending.TrendingSectionItem;
import app.trending.TrendingViewHolder;
import app.trending.VideoItem;
import kotlin.Pair;
import app.ui.BaseFragment;
import app.ui.binding.CameraScreenBinding;
import databinding.FragmentHomeBinding;
import androidx.core.os.BundleKt;
import app.ui.ScreenHelpers;

public final class ActionClickListener implements View.OnClickListener {

	/**
	 * Chooses the branch in onClick; it must match the runtime types of target and payload, since
	 * the casts happen only when the view is clicked.
	 */
	public final int mode;

	/**
	 * Object the chosen branch acts on, such as the camera fragment for mode 0 or an adapter for
	 * modes 1 to 10.
	 */
	public final Object target;

	/**
	 * Second object for the branch: the screen binding for mode 0, otherwise the view holder whose
	 * adapter position locates the clicked item.
	 */
	public final Object payload;

	/**
	 * Stores the three values without checks; a wrong combination only fails at click time, when a
	 * cast throws ClassCastException.
	 */
	public ActionClickListener(int mode, Object target, Object payload) {
		this.mode = mode;
		this.target = target;
		this.payload = payload;
	}

	public final void onClick(View view) {
		switch (this.mode) {
			case 0: {
				// Mode 0 switches the camera between front and back lenses.
				CameraFragment cameraFragment = (CameraFragment) this.target;
				CameraScreenBinding screenBinding = (CameraScreenBinding) this.payload;
				Checks.checkNotNullParameter(cameraFragment, "this$0");
				Checks.checkNotNullParameter(screenBinding, "$this_with");
				Facing front = Facing.FRONT;
				ViewBinding viewBinding = cameraFragment.binding;
				Checks.checkNotNull(viewBinding);
				// Reads the current facing from the captured binding: FRONT gives BACK, and any
				// other value gives FRONT. The result is applied to the camera in the fragment's
				// own binding, which must be non-null here.
				Facing newFacing = screenBinding.camera.getFacing() == front ? Facing.BACK : front;
				((CameraScreenBinding) viewBinding).camera.setFacing(newFacing);
				return;
			}
			// Mode 1 opens the add-face dialog from the face list.
			case 1: {
				FaceAdapter faceAdapter = (FaceAdapter) this.target;
				FaceAddViewHolder faceAddViewHolder = (FaceAddViewHolder) this.payload;
				Checks.checkNotNullParameter(faceAdapter, "this$0");
				Checks.checkNotNullParameter(faceAddViewHolder, "this$1");
				EditFragmentRef editFragmentRef = faceAdapter.delegate;
				// Without a delegate the click does nothing.
				if (editFragmentRef != null) {
					Object item = faceAdapter.getData().get(faceAddViewHolder.getAdapterPosition());
					if (item instanceof EditItemCopy) {
						EditItemCopy editItemCopy = (EditItemCopy) item;
					}
					EditFragment editFragment = editFragmentRef.fragment;
					// Edit mode ordinal 0 logs the primary add-face event and 1 logs the secondary
					// one; any other ordinal logs nothing but still opens the dialog.
					int ordinal = editFragment.editMode.ordinal();
					if (ordinal == 0) {
						ScreenHelpers.logEvent(editFragment, AnalyticsEvent.ADD_FACE_CLICK, null);
					} else if (ordinal == 1) {
						ScreenHelpers.logEvent(editFragment, AnalyticsEvent.ADD_FACE_CLICK_SECONDARY, null);
					}
					AddFaceDialog addFaceDialog = new AddFaceDialog();
					// The listener is set before show, so it is already in place once the dialog
					// is visible; EditRequest is given both the edit fragment and the dialog.
					addFaceDialog.listener = new EditRequest(editFragment, addFaceDialog);
					// Uses the edit fragment's child fragment manager, which ties the dialog to
					// that fragment rather than to the activity.
					addFaceDialog.show(editFragment.getChildFragmentManager(), addFaceDialog.getTag());
				}
				return;
			}
			case 2: {
				// Mode 2 selects a demo face: the edit event is logged first, then the view model
				// is told which item id was chosen.
				FaceAdapter faceAdapter = (FaceAdapter) this.target;
				FaceAddViewHolder holder = (FaceAddViewHolder) this.payload;
				Checks.checkNotNullParameter(faceAdapter, "this$0");
				Checks.checkNotNullParameter(holder, "this$1");
				EditFragmentRef editFragmentRef = faceAdapter.delegate;
				if (editFragmentRef != null) {
					Object item = faceAdapter.getData().get(holder.getAdapterPosition());
					FaceItem faceItem = null;
					// Any item that is not a demo face leaves faceItem null, so selectIndex
					// receives null.
					if (item instanceof FaceDemoItem) {
						faceItem = (FaceDemoItem) item;
					}
					EditFragment editFragment = editFragmentRef.fragment;
					EditFragment.logEditEvent(editFragment, faceItem);
					EditViewModel editViewModel = editFragment.getViewModel();
					Integer itemId = null;
					if (faceItem != null) {
						itemId = faceItem.itemId;
					}
					// Selection goes by the face item's id rather than by its adapter position.
					editViewModel.selectIndex(itemId);
				}
				return;
			}
			case 3: {
				// Mode 3 does the same as mode 2 for user faces; a clicked item that is not a
				// FaceUserItem is logged and selected as null.
				FaceAdapter faceAdapter = (FaceAdapter) this.target;
				FaceAddViewHolder holder = (FaceAddViewHolder) this.payload;
				Checks.checkNotNullParameter(faceAdapter, "this$0");
				Checks.checkNotNullParameter(holder, "this$1");
				EditFragmentRef editFragmentRef = faceAdapter.delegate;
				if (editFragmentRef != null) {
					Object item = faceAdapter.getData().get(holder.getAdapterPosition());
					FaceItem faceItem = null;
					if (item instanceof FaceUserItem) {
						faceItem = (FaceUserItem) item;
					}
					EditFragment editFragment = editFragmentRef.fragment;
					EditFragment.logEditEvent(editFragment, faceItem);
					EditViewModel editViewModel = editFragment.getViewModel();
					Integer itemId = null;
					if (faceItem != null) {
						itemId = faceItem.itemId;
					}
					editViewModel.selectIndex(itemId);
				}
				return;
			}
			case 4: {
				// Mode 4 asks for media access from the gallery's permission row.
				GalleryAdapter galleryAdapter = (GalleryAdapter) this.target;
				GalleryViewHolder galleryViewHolder = (GalleryViewHolder) this.payload;
				Checks.checkNotNullParameter(galleryAdapter, "this$0");
				Checks.checkNotNullParameter(galleryViewHolder, "this$1");
				GalleryRef galleryRef = galleryAdapter.ref;
				if (galleryRef != null) {
					Object item = galleryAdapter.getData().get(galleryViewHolder.getAdapterPosition());
					PermissionItem galleryPermissionItem = null;
					if (item instanceof PermissionItem) {
						galleryPermissionItem = (PermissionItem) item;
					}
					ActivityResultLauncher permissionLauncher = galleryRef.fragment.mediaPermissionsLauncher;
					// With no gallery reference or no launcher, the click has no effect.
					if (permissionLauncher != null) {
						// Both image permissions are requested in a single launch; the outcome
						// goes to whatever callback the fragment registered with this launcher.
						permissionLauncher.launch(new String[]{"android.permission.READ_MEDIA_IMAGES", "android.permission.READ_MEDIA_VISUAL_USER_SELECTED"});
					}
				}
				return;
			}
			case 5: {
				// Mode 5 opens face detection for the tapped gallery image.
				GalleryAdapter galleryAdapter = (GalleryAdapter) this.target;
				GalleryViewHolder galleryViewHolder = (GalleryViewHolder) this.payload;
				Checks.checkNotNullParameter(galleryAdapter, "this$0");
				Checks.checkNotNullParameter(galleryViewHolder, "this$1");
				GalleryRef galleryRef = galleryAdapter.ref;
				if (galleryRef != null) {
					Object item = galleryAdapter.getData().get(galleryViewHolder.getAdapterPosition());
					GalleryImageItem galleryImageItem = null;
					if (item instanceof GalleryImageItem) {
						galleryImageItem = (GalleryImageItem) item;
					}
					GalleryFragment galleryFragment = galleryRef.fragment;
					// Target mode ordinal 0 picks the event by edit mode (0 primary, 1 secondary),
					// and ordinal 1 logs the target event. Any other combination logs nothing, and
					// the navigation below runs in every case.
					int targetOrdinal = galleryFragment.targetMode.ordinal();
					if (targetOrdinal == 0) {
						int editOrdinal = galleryFragment.editMode.ordinal();
						if (editOrdinal == 0) {
							ScreenHelpers.logEvent(galleryFragment, AnalyticsEvent.GALLERY_IMAGE_SELECTED, null);
						} else if (editOrdinal == 1) {
							ScreenHelpers.logEvent(galleryFragment, AnalyticsEvent.GALLERY_IMAGE_SELECTED_SECONDARY, null);
						}
					} else if (targetOrdinal == 1) {
						ScreenHelpers.logEvent(galleryFragment, AnalyticsEvent.GALLERY_TARGET_SELECTED, null);
					}
					// The bundle carries the image URI, which is null when the item is not a
					// GalleryImageItem, plus the fragment's current target and edit modes.
					BaseFragment.navigateTo(galleryFragment, R.id.faceDetectFragment, BundleKt.bundleOf(new Pair("IMAGE_URI_KEY", galleryImageItem == null ? null : galleryImageItem.imageUri), new Pair("TARGET_MODE_KEY", galleryFragment.targetMode), new Pair("EDIT_MODE_KEY", galleryFragment.editMode)), 12);
				}
				return;
			}
			case 6: {
				GalleryAdapter galleryAdapter = (GalleryAdapter) this.target;
				GalleryViewHolder galleryViewHolder = (GalleryViewHolder) this.payload;
				Checks.checkNotNullParameter(galleryAdapter, "this$0");
				Checks.checkNotNullParameter(galleryViewHolder, "this$1");
				GalleryRef galleryRef = galleryAdapter.ref;
				if (galleryRef != null) {
					galleryAdapter.getData().get(galleryViewHolder.getAdapterPosition());
				}
				return;
			}
			case 7: {
				// Modes 7 and 8 hand the clicked trending item to the player callbacks: mode 7 as
				// an image, mode 8 as a video.
				TrendingAdapter trendingAdapter = (TrendingAdapter) this.target;
				TrendingViewHolder viewHolder = (TrendingViewHolder) this.payload;
				Checks.checkNotNullParameter(trendingAdapter, "this$0");
				Checks.checkNotNullParameter(viewHolder, "this$1");
				TrendingPlayerCallbacks playerCallbacks = trendingAdapter.playerCallbacks;
				if (playerCallbacks != null) {
					Object item = trendingAdapter.getData().get(viewHolder.getAdapterPosition());
					ImageItem imageItem = null;
					if (item instanceof ImageItem) {
						imageItem = (ImageItem) item;
					}
					// bindImage gets null if the item at that position is not an ImageItem; mode 8
					// passes null to bindVideo the same way for a non-VideoItem.
					playerCallbacks.bindImage(imageItem);
				}
				return;
			}
			case 8: {
				TrendingAdapter trendingAdapter = (TrendingAdapter) this.target;
				TrendingViewHolder viewHolder = (TrendingViewHolder) this.payload;
				Checks.checkNotNullParameter(trendingAdapter, "this$0");
				Checks.checkNotNullParameter(viewHolder, "this$1");
				TrendingPlayerCallbacks playerCallbacks = trendingAdapter.playerCallbacks;
				if (playerCallbacks != null) {
					Object item = trendingAdapter.getData().get(viewHolder.getAdapterPosition());
					VideoItem videoItem = null;
					if (item instanceof VideoItem) {
						videoItem = (VideoItem) item;
					}
					playerCallbacks.bindVideo(videoItem);
				}
				return;
			}
			case 9: {
				// Mode 9, from a section header, switches the home screen to its upload tab.
				TrendingSectionAdapter sectionAdapter = (TrendingSectionAdapter) this.target;
				TrendingHeaderViewHolder headerHolder = (TrendingHeaderViewHolder) this.payload;
				Checks.checkNotNullParameter(sectionAdapter, "this$0");
				Checks.checkNotNullParameter(headerHolder, "this$1");
				TrendingRef trendingRef = sectionAdapter.ref;
				if (trendingRef != null) {
					Object sectionObj = sectionAdapter.getData().get(headerHolder.getAdapterPosition());
					if (sectionObj instanceof TrendingSectionItem) {
						TrendingSectionItem trendingSectionItem = (TrendingSectionItem) sectionObj;
					}
					TrendingFragment trendingFragment = trendingRef.fragment;
					ScreenHelpers.logEvent(trendingFragment, AnalyticsEvent.TRENDING_UPLOAD_CLICK, null);
					// With no trending reference nothing happens; with no home listener only the
					// event is logged.
					HomeTabListener tabListener = trendingFragment.listener;
					if (tabListener != null) {
						HomeFragment homeFragment = tabListener.home;
						// Set before the selected item changes, so code in the home fragment that
						// reacts to that change already sees it as true.
						homeFragment.suppressUploadEvent = true;
						ViewBinding viewBinding = homeFragment.binding;
						Checks.checkNotNull(viewBinding);
						((FragmentHomeBinding) viewBinding).bottomNavHome.setSelectedItemId(R.id.item_bottom_nav_upload);
					}
				}
				return;
			}
			case 10: {
				// Mode 10 logs a category tap and then requests an interstitial.
				TrendingSectionAdapter sectionAdapter = (TrendingSectionAdapter) this.target;
				TrendingItemViewHolder itemHolder = (TrendingItemViewHolder) this.payload;
				Checks.checkNotNullParameter(sectionAdapter, "this$0");
				Checks.checkNotNullParameter(itemHolder, "this$1");
				TrendingRef trendingRef = sectionAdapter.ref;
				if (trendingRef != null) {
					Object item = sectionAdapter.getData().get(itemHolder.getAdapterPosition());
					TrendingCategory trendingCategory = null;
					if (item instanceof TrendingCategory) {
						trendingCategory = (TrendingCategory) item;
					}
					TrendingFragment trendingFragment = trendingRef.fragment;
					// The name is null when the item is not a TrendingCategory, and it is still
					// logged under the CATEGORY parameter.
					Object categoryName = trendingCategory == null ? null : trendingCategory.name;
					ScreenHelpers.logEvent(trendingFragment, AnalyticsEvent.TRENDING_CATEGORY_CLICK, MapsKt.hashMapOf(new Pair(AnalyticsParam.CATEGORY, categoryName)));
					// The interstitial is requested under the placement name full_category. An
					// ActionLambda of mode 5 carries the fragment and the possibly null category
					// into that call.
					ScreenHelpers.showInterstitial(trendingFragment, "full_category", new ActionLambda(5, trendingFragment, trendingCategory));
				}
				return;
			}
			default: {
				// Any other mode casts target and payload to the ironsource types and, if the
				// owner's listener field is set, passes the payload to it.
				com.ironsource.sdk.k.e_2 owner = (com.ironsource.sdk.k.e_2) this.target;
				com.ironsource.sdk.k.e_2.b_2 viewName = (com.ironsource.sdk.k.e_2.b_2) this.payload;
				Checks.checkNotNullParameter(owner, "this$0");
				Checks.checkNotNullParameter(viewName, "$viewName");
				com.ironsource.sdk.k.e_2.a_2 viewListener = owner.a;
				if (viewListener != null) {
					viewListener.a(viewName);
				}
				return;
			}
		}
	}
}
