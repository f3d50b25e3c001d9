/*
 * Status code and message that Gson fills from a response's meta object; either stays null when
 * absent, and BaseResponse.isSuccess reads only the code.
 */
package app.api.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class ResponseMeta {
    @SerializedName("code")
    @Expose
    private var code: Int? = null

    @SerializedName("message")
    @Expose
    private var message: kotlin.String? = null

    constructor()

    fun getCode(): Int? {
        return code
    }

    fun getMessage(): kotlin.String? {
        return message
    }
}
