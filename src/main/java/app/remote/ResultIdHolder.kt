/*
 * Gson-mapped holder for the single nullable "result" string of a response.
 */
package app.remote

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class ResultIdHolder(
    @Expose @SerializedName("result") var result: String? = null
)
