/*
 * Genre model with bongoId, name and slug; any key missing from the JSON leaves its field null.
 */
package com.veltevia.mirevio.view.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class Genre(

    @SerializedName("bongoId") var bongoId: String? = null,
    @SerializedName("name") var name: String? = null,
    @SerializedName("slug") var slug: String? = null

)
