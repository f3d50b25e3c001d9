// Stand-in for media3's merged bundling callbacks as MediaHelper.encode uses them: kind 9 turns a text cue into
// the bundle that crosses a binder (media3's CueEncoder).
package app.mapping

import androidx.media3.common.text.Cue

class ItemBundler(val kind: Int) {
    fun apply(item: Any?): Any? = (item as Cue).toBinderBasedBundle()
}
