package com.evvemex.ai.swap.magic.photo.edit.data.remote.model.face

import androidx.annotation.Keep

/**
 * A demo face as the remote config's "demo_faces" lists it: the url of its image.
 */
@Keep
class FaceDTO(var url: String? = null)
