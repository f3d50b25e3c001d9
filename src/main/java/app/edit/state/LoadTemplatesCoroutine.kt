/*
 * Builds the face list for the edit screen: a leading EditItemCopy, then the stored user faces,
 * then the remote trending faces, with ids numbered in that order. The list is stored on the
 * holder before it is emitted.
 */
package app.edit.state

import app.settings.AppSettings
import app.settings.RemoteConfig
import com.evvemex.ai.swap.magic.photo.edit.domain.model.face.local.LocalFacesData
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

context(coroutine: CoroutineScope, holder: EditViewModel)
internal suspend fun loadTemplates() {
    resetPending()
    val items = mutableListOf<FaceItem>()
    val userFaces = (AppSettings.instance.get(AppSettings.localFacesData) as LocalFacesData?)?.faces?.mapNotNull {
        it.faceWithBackground
    }

    // Ids run on without gaps across all groups; with two user faces and three trending faces, the
    // ids are 0, then 1 to 2, then 3 to 5.
    var id = 0
    items.add(EditItemCopy().also { it.itemId = id++ })
    userFaces?.forEach { url ->
        items.add(FaceUserItem().also {
            it.itemId = id++
            it.imageUrl = url
        })
    }
    RemoteConfig.trendingItems?.forEach { face ->
        items.add(FaceDemoItem().also {
            it.itemId = id++
            it.imageUrl = face.url
        })
    }
    // Index 1 is the first user face if there is one, otherwise the first trending face; when only
    // the leading item exists, nothing is selected.
    items.getOrNull(1)?.apply {
        this.selected = true
    }

    holder.items = items
    emitPending(items)
}

/** Loads the face list in the view model's scope (launched by EditViewModel and EditResultLambda). */
class LoadTemplatesCoroutine(
    val holder: EditViewModel,
    val completion: Continuation<Unit>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        with(scope) {
            with(holder) {
                loadTemplates()
            }
        }
    }
}
