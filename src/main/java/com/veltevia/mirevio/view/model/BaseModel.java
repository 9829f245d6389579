/*
 * Holds the "detail" string Gson reads from JSON; it has no setter.
 */
package com.veltevia.mirevio.view.model;

import com.google.gson.annotations.SerializedName;

public class BaseModel {

    @SerializedName("detail")
    private String detail;

    public String getDetail() {
        return detail;
    }
}
