package galleryui

import android.app.Application
import android.content.ContentUris
import android.provider.MediaStore
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import app.gallery.GalleryImageItem
import app.gallery.PermissionItem
import extensions.FlowHelper
import flows.ResultRepository
import flows.ResultUseCase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import state.ResultFactory

/**
 * Lists the device's photos, newest first, from the media store. uiState goes loading, then holds
 * the list (or the error).
 */
class GalleryViewModel(application: Application) : AndroidViewModel(application) {
    private val state = ResultRepository(ResultFactory.initial())
    val uiState = ResultUseCase(state)

    /**
     * limited: only the photos the user picked are readable (API 34+), so the list starts with the
     * tile that asks for more.
     */
    fun loadImages(limited: Boolean) {
        viewModelScope.launch {
            FlowHelper.startLoading(state)
            try {
                val images = withContext(Dispatchers.IO) { queryImages() }
                FlowHelper.emitSuccess(state, if (limited) listOf(PermissionItem()) + images else images)
            } catch (e: Exception) {
                FlowHelper.emitError(state, e)
            }
        }
    }

    private fun queryImages(): List<GalleryImageItem> {
        val collection = MediaStore.Images.Media.EXTERNAL_CONTENT_URI
        val cursor = getApplication<Application>().contentResolver.query(
            collection,
            arrayOf(MediaStore.Images.Media._ID),
            null,
            null,
            MediaStore.Images.Media.DATE_ADDED + " DESC"
        ) ?: return emptyList()
        return cursor.use {
            val idColumn = it.getColumnIndexOrThrow(MediaStore.Images.Media._ID)
            buildList {
                while (it.moveToNext()) {
                    add(GalleryImageItem(ContentUris.withAppendedId(collection, it.getLong(idColumn)).toString()))
                }
            }
        }
    }
}
