/*
 * Builds a JSONObject for the keys taken from a_2().a. With a non-null a, the global reader's
 * result for the application context goes through c_2.a with those keys. Otherwise getDataByKeys
 * is called directly.
 */
package com.ironsource.environment.a

import com.ironsource.environment.ContextProvider
import com.ironsource.environment.c.c_2
import com.ironsource.environment.c.d_2

import org.json.JSONException
import org.json.JSONObject

class AuctionDataReader(val a: com.ironsource.environment.c.a_2.a_3?) {
    val mAuctionKeyList: ArrayList<String> = ArrayList(a_2().a as Collection<String>)
    val mGlobalDataReader = c_2()

    @Throws(JSONException::class)
    fun a(): JSONObject {
        val requestKeys = mAuctionKeyList
        val data = a?.let {
            c_2.a(
                mGlobalDataReader.a(ContextProvider.getInstance().applicationContext, it),
                requestKeys.toTypedArray()
            )
        } ?: mGlobalDataReader.getDataByKeys(requestKeys)

        // "md" is replaced only when d_2.a returns non-null; otherwise the original entry stays.
        d_2.a(data.optJSONObject("md"))?.also {
            data.put("md", it)
        }

        return data
    }
}
