// Stands in for a renamed media library internal (GL error check) called by app.swap.actions.ActionLambda.
package gl

import android.opengl.GLES20

/** Throws when the last GL call left an error. */
fun checkGlError(operation: String) {
    val error = GLES20.glGetError()
    if (error != GLES20.GL_NO_ERROR) {
        throw IllegalStateException("$operation: glError $error")
    }
}
