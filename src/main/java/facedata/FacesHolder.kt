package facedata

import androidx.annotation.Keep

/** A face of the remote config's "demo_faces" list. */
typealias FaceItem = com.evvemex.ai.swap.magic.photo.edit.data.remote.model.face.FaceDTO

/**
 * The remote config's "demo_faces" value as Gson reads it ({"faces": [{"url": ...}]}); CodecDispatcher.toDemoFacesInfo
 * copies it into the app's DemoFacesInfo.
 */
@Keep
class FacesHolder(var faces: List<FaceItem>? = null)
