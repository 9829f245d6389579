/*
 * Gson-mapped list of full media items; unlike ContentIdListRsp, items may be null.
 */
package com.veltevia.mirevio.view.model.watch_list

import com.google.gson.annotations.SerializedName

data class ContentListRsp(
    @SerializedName("count")
    var count: Int = 0,
    @SerializedName("items")
    val items: List<MediaItem>?
)
