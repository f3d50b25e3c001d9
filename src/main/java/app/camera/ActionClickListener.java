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

/**
 * The mode picks both the action and the expected runtime types of target and payload. A
 * mismatched pair fails at the cast.
 */
public final class ActionClickListener implements View.OnClickListener {

	public final int mode;

	public final Object target;

	public final Object payload;

	public ActionClickListener(int mode, Object target, Object payload) {
		this.mode = mode;
		this.target = target;
		this.payload = payload;
	}

	public final void onClick(View view) {
		switch (this.mode) {
			case 0: {
				// Mode 0 needs a CameraFragment and its screen binding.
				CameraFragment cameraFragment = (CameraFragment) this.target;
				CameraScreenBinding screenBinding = (CameraScreenBinding) this.payload;
				Checks.checkNotNullParameter(cameraFragment, "this$0");
				Checks.checkNotNullParameter(screenBinding, "$this_with");
				Facing facing = Facing.FRONT;
				ViewBinding viewBinding = cameraFragment.binding;
				Checks.checkNotNull(viewBinding);
				// FRONT switches to BACK, and any other facing switches to FRONT. The current
				// facing is read from the captured binding, but the new one is written through the
				// fragment's binding, which must be non-null.
				Facing facing2 = screenBinding.camera.getFacing() == facing ? Facing.BACK : facing;
				((CameraScreenBinding) viewBinding).camera.setFacing(facing2);
				return;
			}
			case 1: {
				// Mode 1 is the add-face tile.
				FaceAdapter faceAdapter = (FaceAdapter) this.target;
				FaceAddViewHolder faceAddViewHolder = (FaceAddViewHolder) this.payload;
				Checks.checkNotNullParameter(faceAdapter, "this$0");
				Checks.checkNotNullParameter(faceAddViewHolder, "this$1");
				EditFragmentRef editFragmentRef = faceAdapter.delegate;
				if (editFragmentRef != null) {
					// The holder must still be bound to an adapter position for this lookup to
					// succeed.
					Object obj = faceAdapter.getData().get(faceAddViewHolder.getAdapterPosition());
					if (obj instanceof EditItemCopy) {
						EditItemCopy editItemCopy = (EditItemCopy) obj;
					}
					EditFragment editFragment = editFragmentRef.fragment;
					int ordinal = editFragment.editMode.ordinal();
					// Only ordinals 0 and 1 are logged, but the dialog opens for every edit mode.
					if (ordinal == 0) {
						ScreenHelpers.logEvent(editFragment, AnalyticsEvent.ADD_FACE_CLICK, null);
					} else if (ordinal == 1) {
						ScreenHelpers.logEvent(editFragment, AnalyticsEvent.ADD_FACE_CLICK_SECONDARY, null);
					}
					AddFaceDialog addFaceDialog = new AddFaceDialog();
					addFaceDialog.listener = new EditRequest(editFragment, addFaceDialog);
					addFaceDialog.show(editFragment.getChildFragmentManager(), addFaceDialog.getTag());
				}
				return;
			}
			case 2: {
				// Mode 2 selects a demo face.
				FaceAdapter adapter2 = (FaceAdapter) this.target;
				FaceAddViewHolder holder2 = (FaceAddViewHolder) this.payload;
				Checks.checkNotNullParameter(adapter2, "this$0");
				Checks.checkNotNullParameter(holder2, "this$1");
				EditFragmentRef editFragmentRef2 = adapter2.delegate;
				if (editFragmentRef2 != null) {
					Object obj2 = adapter2.getData().get(holder2.getAdapterPosition());
					FaceItem faceItem2 = null;
					// Any item that is not a demo face leaves faceItem2 null, so selectIndex
					// receives null.
					if (obj2 instanceof FaceDemoItem) {
						faceItem2 = (FaceDemoItem) obj2;
					}
					EditFragment editFragment2 = editFragmentRef2.fragment;
					EditFragment.logEditEvent(editFragment2, faceItem2);
					EditViewModel editViewModel = editFragment2.getViewModel();
					Integer num = null;
					if (faceItem2 != null) {
						num = faceItem2.itemId;
					}
					editViewModel.selectIndex(num);
				}
				return;
			}
			case 3: {
				// Mode 3 is the same as mode 2 but for user faces.
				FaceAdapter adapter3 = (FaceAdapter) this.target;
				FaceAddViewHolder holder3 = (FaceAddViewHolder) this.payload;
				Checks.checkNotNullParameter(adapter3, "this$0");
				Checks.checkNotNullParameter(holder3, "this$1");
				EditFragmentRef editFragmentRef3 = adapter3.delegate;
				if (editFragmentRef3 != null) {
					Object obj3 = adapter3.getData().get(holder3.getAdapterPosition());
					FaceItem faceItem3 = null;
					if (obj3 instanceof FaceUserItem) {
						faceItem3 = (FaceUserItem) obj3;
					}
					EditFragment editFragment3 = editFragmentRef3.fragment;
					EditFragment.logEditEvent(editFragment3, faceItem3);
					EditViewModel editViewModel2 = editFragment3.getViewModel();
					Integer num3 = null;
					if (faceItem3 != null) {
						num3 = faceItem3.itemId;
					}
					editViewModel2.selectIndex(num3);
				}
				return;
			}
			case 4: {
				// Mode 4 is the permission tile.
				GalleryAdapter galleryAdapter1 = (GalleryAdapter) this.target;
				GalleryViewHolder galleryViewHolder = (GalleryViewHolder) this.payload;
				Checks.checkNotNullParameter(galleryAdapter1, "this$0");
				Checks.checkNotNullParameter(galleryViewHolder, "this$1");
				GalleryRef galleryRef = galleryAdapter1.ref;
				if (galleryRef != null) {
					Object obj4 = galleryAdapter1.getData().get(galleryViewHolder.getAdapterPosition());
					PermissionItem galleryPermissionItem = null;
					if (obj4 instanceof PermissionItem) {
						galleryPermissionItem = (PermissionItem) obj4;
					}
					ActivityResultLauncher permissionLauncher = galleryRef.fragment.mediaPermissionsLauncher;
					// If no launcher is registered on the fragment, the click does nothing.
					if (permissionLauncher != null) {
						permissionLauncher.launch(new String[]{"android.permission.READ_MEDIA_IMAGES", "android.permission.READ_MEDIA_VISUAL_USER_SELECTED"});
					}
				}
				return;
			}
			case 5: {
				// Mode 5 is a gallery image.
				GalleryAdapter galleryAdapter2 = (GalleryAdapter) this.target;
				GalleryViewHolder galleryViewHolder2 = (GalleryViewHolder) this.payload;
				Checks.checkNotNullParameter(galleryAdapter2, "this$0");
				Checks.checkNotNullParameter(galleryViewHolder2, "this$1");
				GalleryRef galleryRef = galleryAdapter2.ref;
				if (galleryRef != null) {
					Object obj5 = galleryAdapter2.getData().get(galleryViewHolder2.getAdapterPosition());
					GalleryImageItem galleryImageItem = null;
					if (obj5 instanceof GalleryImageItem) {
						galleryImageItem = (GalleryImageItem) obj5;
					}
					GalleryFragment galleryFragment = galleryRef.fragment;
					int ordinal2 = galleryFragment.targetMode.ordinal();
					// The logged event depends on targetMode first and then on editMode. Other
					// ordinals log nothing but still navigate.
					if (ordinal2 == 0) {
						int ordinal3 = galleryFragment.editMode.ordinal();
						if (ordinal3 == 0) {
							ScreenHelpers.logEvent(galleryFragment, AnalyticsEvent.GALLERY_IMAGE_SELECTED, null);
						} else if (ordinal3 == 1) {
							ScreenHelpers.logEvent(galleryFragment, AnalyticsEvent.GALLERY_IMAGE_SELECTED_SECONDARY, null);
						}
					} else if (ordinal2 == 1) {
						ScreenHelpers.logEvent(galleryFragment, AnalyticsEvent.GALLERY_TARGET_SELECTED, null);
					}
					// If the item is not a gallery image, the URI sent is null.
					BaseFragment.navigateTo(galleryFragment, R.id.faceDetectFragment, BundleKt.bundleOf(new Pair("IMAGE_URI_KEY", galleryImageItem == null ? null : galleryImageItem.imageUri), new Pair("TARGET_MODE_KEY", galleryFragment.targetMode), new Pair("EDIT_MODE_KEY", galleryFragment.editMode)), 12);
				}
				return;
			}
			case 6: {
				GalleryAdapter galleryAdapterRef7 = (GalleryAdapter) this.target;
				GalleryViewHolder galleryViewHolder = (GalleryViewHolder) this.payload;
				Checks.checkNotNullParameter(galleryAdapterRef7, "this$0");
				Checks.checkNotNullParameter(galleryViewHolder, "this$1");
				GalleryRef galleryRef2 = galleryAdapterRef7.ref;
				if (galleryRef2 != null) {
					galleryAdapterRef7.getData().get(galleryViewHolder.getAdapterPosition());
				}
				return;
			}
			case 7: {
				// Mode 7 passes the image item, or null for any other item type, to bindImage.
				TrendingAdapter TrendingAdapter = (TrendingAdapter) this.target;
				TrendingViewHolder viewHolder1 = (TrendingViewHolder) this.payload;
				Checks.checkNotNullParameter(TrendingAdapter, "this$0");
				Checks.checkNotNullParameter(viewHolder1, "this$1");
				TrendingPlayerCallbacks playerCallbacks = TrendingAdapter.playerCallbacks;
				if (playerCallbacks != null) {
					Object obj31 = TrendingAdapter.getData().get(viewHolder1.getAdapterPosition());
					ImageItem imageItem = null;
					if (obj31 instanceof ImageItem) {
						imageItem = (ImageItem) obj31;
					}
					playerCallbacks.bindImage(imageItem);
				}
				return;
			}
			case 8: {
				// Mode 8 does the same as mode 7 for video items.
				TrendingAdapter TrendingAdapter = (TrendingAdapter) this.target;
				TrendingViewHolder viewHolder1 = (TrendingViewHolder) this.payload;
				Checks.checkNotNullParameter(TrendingAdapter, "this$0");
				Checks.checkNotNullParameter(viewHolder1, "this$1");
				TrendingPlayerCallbacks playerCallbacks2 = TrendingAdapter.playerCallbacks;
				if (playerCallbacks2 != null) {
					Object obj31 = TrendingAdapter.getData().get(viewHolder1.getAdapterPosition());
					VideoItem videoItem = null;
					if (obj31 instanceof VideoItem) {
						videoItem = (VideoItem) obj31;
					}
					playerCallbacks2.bindVideo(videoItem);
				}
				return;
			}
			case 9: {
				// Mode 9 is the upload header in the trending list.
				TrendingSectionAdapter TrendingSectionAdapter = (TrendingSectionAdapter) this.target;
				TrendingHeaderViewHolder viewHolder2 = (TrendingHeaderViewHolder) this.payload;
				Checks.checkNotNullParameter(TrendingSectionAdapter, "this$0");
				Checks.checkNotNullParameter(viewHolder2, "this$1");
				TrendingRef TrendingRef = TrendingSectionAdapter.ref;
				if (TrendingRef != null) {
					Object sectionObj = TrendingSectionAdapter.getData().get(viewHolder2.getAdapterPosition());
					if (sectionObj instanceof TrendingSectionItem) {
						TrendingSectionItem trendingSectionItem = (TrendingSectionItem) sectionObj;
					}
					TrendingFragment trendingFragment = TrendingRef.fragment;
					ScreenHelpers.logEvent(trendingFragment, AnalyticsEvent.TRENDING_UPLOAD_CLICK, null);
					HomeTabListener tabListener = trendingFragment.listener;
					if (tabListener != null) {
						HomeFragment homeFragment = tabListener.home;
						// The flag is set before the tab changes, so code triggered by the
						// selection already sees it.
						homeFragment.suppressUploadEvent = true;
						int i = R.id.item_bottom_nav_upload;
						ViewBinding viewBinding = homeFragment.binding;
						Checks.checkNotNull(viewBinding);
						((FragmentHomeBinding) viewBinding).bottomNavHome.setSelectedItemId(i);
					}
				}
				return;
			}
			case 10: {
				TrendingSectionAdapter adapter4 = (TrendingSectionAdapter) this.target;
				TrendingItemViewHolder holder4 = (TrendingItemViewHolder) this.payload;
				Checks.checkNotNullParameter(adapter4, "this$0");
				Checks.checkNotNullParameter(holder4, "this$1");
				TrendingRef trendingRef2 = adapter4.ref;
				if (trendingRef2 != null) {
					Object obj6 = adapter4.getData().get(holder4.getAdapterPosition());
					TrendingCategory trendingCategory = null;
					if (obj6 instanceof TrendingCategory) {
						trendingCategory = (TrendingCategory) obj6;
					}
					TrendingFragment trendingFragment2 = trendingRef2.fragment;
					// A non-category item logs a null name and still continues.
					Object categoryName = trendingCategory == null ? null : trendingCategory.name;
					ScreenHelpers.logEvent(trendingFragment2, AnalyticsEvent.TRENDING_CATEGORY_CLICK, MapsKt.hashMapOf(new Pair(AnalyticsParam.CATEGORY, categoryName)));
					ScreenHelpers.showInterstitial(trendingFragment2, "full_category", new ActionLambda(5, trendingFragment2, trendingCategory));
				}
				return;
			}
			default: {
				// Any other mode expects this target and payload pair. Nothing is forwarded while
				// the owner's listener field is null.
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
