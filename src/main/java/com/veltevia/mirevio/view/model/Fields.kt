/*
 * Holds an event name and its list of ArgsItem arguments, mapped by Gson.
 */
package com.veltevia.mirevio.view.model

import com.google.gson.annotations.SerializedName

data class Fields(

    @SerializedName("args") val args: List<ArgsItem>? = null,
    @SerializedName("eventName") val eventName: String? = null

)
