/*
 * Maps a numeric case to one action on the edit screen: 0 logs an edit event and refreshes the
 * host, 1 opens swap loading with arguments that depend on the mode, 2 opens the camera, 3 opens
 * the gallery, and every other value builds a preview fragment. The preview case returns that
 * fragment instead of navigating, so the caller decides what to do with it.
 */
package app.edit.state

import androidx.core.os.bundleOf
import analytics.AnalyticsEvent
import app.ui.BaseFragment
import app.template.TemplateListFragment
import app.template.VideoTemplateFragment
import app.trending.ImageItem
import app.trending.VideoItem
import com.evvemex.ai.swap.magic.photo.edit.R
import com.evvemex.ai.swap.magic.photo.edit.domain.model.face.CropResult
import com.evvemex.ai.swap.magic.photo.edit.presentation.edit.EditFragment
import app.ui.ScreenHelpers

class EditNavigationAction(val fragment: EditFragment, val caseId: Int) : () -> Any {
    override fun invoke(): Any = when (caseId) {
        0 -> { // Edit
            // Only the uploaded-image and template modes log an event; the refresh runs in every
            // mode.
            when (fragment.editMode) {
                EditMode.UPLOADED_IMAGE -> ScreenHelpers.logEvent(fragment, AnalyticsEvent.editFaceEvent, null)
                EditMode.TEMPLATE -> ScreenHelpers.logEvent(fragment, AnalyticsEvent.editTemplateEvent, null)
                else -> {}
            }
            BaseFragment.refreshHost(fragment, R.id.editFragment, 4)
        }

        1 -> { // Swap
            // Template mode sends the candidate list and the selected template id. Uploaded-image
            // mode instead packs the origin image and the face-with-background paths and rects
            // into a CropResult. Both send the selected face id, which is null when nothing is
            // selected.
            val args = when (fragment.editMode) {
                EditMode.TEMPLATE -> bundleOf(
                    "EDIT_MODE_KEY" to fragment.editMode,
                    "TEMPLATES_KEY" to fragment.viewModel.candidates,
                    "SELECTED_TEMPLATE_ID_KEY" to fragment.templateFragment.value.getTemplate()?.id,
                    "SELECTED_FACE_ID_KEY" to fragment.viewModel.getSelectedItem()?.itemId
                )

                EditMode.UPLOADED_IMAGE -> bundleOf(
                    "EDIT_MODE_KEY" to fragment.editMode,
                    "CROP_RESULT_KEY" to CropResult(
                        fragment.viewModel.originImageUri,
                        faceWithBgPaths = fragment.viewModel.faceWithBgPaths,
                        faceWithBgRects = fragment.viewModel.faceWithBgRects
                    ),
                    "SELECTED_FACE_ID_KEY" to fragment.viewModel.getSelectedItem()?.itemId
                )
            }
            BaseFragment.navigateTo(fragment, R.id.swapLoadingFragment, args, 8)
        }

        2 -> { // Camera
            val args = bundleOf("EDIT_MODE_KEY" to fragment.editMode)
            BaseFragment.navigateTo(fragment, R.id.cameraFragment, args, 8)
        }

        3 -> { // Gallery
            val args = bundleOf("SHOW_PHOTO_KEY" to true, "EDIT_MODE_KEY" to fragment.editMode)
            BaseFragment.navigateTo(fragment, R.id.galleryFragment, args, 8)
        }

        else -> { // Preview
            // Finds the candidate whose id equals currentId; a null candidate list or no match
            // yields null, which falls through to the template list branch.
            fragment.viewModel.candidates?.find {
                it.id == fragment.viewModel.currentId
            }.let {
                if (it is VideoItem)
                    VideoTemplateFragment().apply {
                        arguments = bundleOf("TEMPLATE_KEY" to it)
                    }
                else {
                    // Keeps only ImageItem candidates, so video items are dropped; the result
                    // stays null when candidates is null.
                    val candidates = fragment.viewModel.candidates?.mapNotNull {
                        it as? ImageItem
                    }
                    TemplateListFragment().apply {
                        arguments = bundleOf(
                            "TEMPLATES_KEY" to candidates,
                            "SELECTED_TEMPLATE_ID_KEY" to fragment.viewModel.currentId
                        )
                    }
                }
            }
        }
    }


}
