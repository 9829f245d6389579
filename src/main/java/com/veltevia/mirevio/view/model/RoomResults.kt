/*
 * Gson maps the update entries of a room list to UpdateItem objects and leaves the remove entries
 * untyped as Any.
 */
package com.veltevia.mirevio.view.model

import com.google.gson.annotations.SerializedName

data class RoomResults(

    @field:SerializedName("update")
    val update: List<UpdateItem?>? = null,

    @field:SerializedName("remove")
    val remove: List<Any?>? = null
)
