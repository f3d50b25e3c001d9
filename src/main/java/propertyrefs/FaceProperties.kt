package propertyrefs

import com.evvemex.ai.swap.magic.photo.edit.domain.model.face.DemoFacesInfo
import com.evvemex.ai.swap.magic.photo.edit.domain.model.face.Face
import facedata.FaceItem
import facedata.FacesHolder
import kotlin.jvm.internal.n_2

/** Face's url property, as the property copier names its target. */
class FaceItemProperty private constructor() : n_2 {
    override fun getName(): String = "url"

    companion object {
        @JvmField val INSTANCE = FaceItemProperty()
    }
}

/** DemoFacesInfo's faces property, as the property copier names its target. */
class FacesHolderProperty private constructor() : n_2 {
    override fun getName(): String = "faces"

    companion object {
        @JvmField val INSTANCE = FacesHolderProperty()
    }
}

/** The faces property whose list the face copier converts. */
class FacesProperty private constructor() : n_2 {
    override fun getName(): String = "faces"

    companion object {
        @JvmField val INSTANCE = FacesProperty()
    }
}

/** The source properties that Face and DemoFacesInfo are copied from. */
object TargetProperties {
    @JvmField val FACE: () -> Any? = { FaceItem::url }
    @JvmField val FACES_INFO: () -> Any? = { FacesHolder::faces }
}
