/*
 * Gson model pairing nested urls and protection scheme objects with a string bitrate; any field
 * missing from the JSON stays null.
 */
package com.veltevia.mirevio.view.model

import com.google.gson.annotations.SerializedName

data class Sources(
    @SerializedName("urls")
    val urls: Urls? = null,
    @SerializedName("bitrate")
    val bitrate: String? = null,
    @SerializedName("protectionScheme")
    val protectionScheme: ProtectionScheme? = null
)
