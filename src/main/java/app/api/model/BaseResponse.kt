/*
 * Gson-mapped response base; success depends only on the optional meta block, and subclasses add
 * their own payload fields.
 */
package app.api.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

open class BaseResponse() {
    @SerializedName("meta")
    @Expose
    private var meta: ResponseMeta? = null

    constructor(i: Int) : this()

    fun getMeta(): ResponseMeta? {
        return meta
    }

    /**
     * A null meta, a null code or any code but 200 gives false, so a meta with code 404 fails.
     */
    fun isSuccess(): Boolean {
        val responseMeta: ResponseMeta = meta ?: return false
        val code: Int? = responseMeta.getCode()
        return code != null && code == 200
    }
}
