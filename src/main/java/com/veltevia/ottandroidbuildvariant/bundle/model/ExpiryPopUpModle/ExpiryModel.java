/*
 * Gson root object for the expiry popup response; it maps the JSON "_embedded" object onto an
 * Embedded that carries the subscriptions list.
 */
package com.veltevia.ottandroidbuildvariant.bundle.model.ExpiryPopUpModle;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ExpiryModel {

@SerializedName("_embedded")
@Expose
private Embedded embedded;

public Embedded getEmbedded() {
return embedded;
}

public void setEmbedded(Embedded embedded) {
this.embedded = embedded;
}

}
