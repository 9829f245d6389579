/*
 * Gson-mapped single subscription entry with three string fields that the expiry popup reads: the
 * title is shown, the status decides active or expired, and the ids are reported back when the
 * popup is dismissed.
 */
package com.veltevia.ottandroidbuildvariant.bundle.model.ExpiryPopUpModle;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Subscription {

@SerializedName("ids")
@Expose
private String ids;
/**
 * The fragment tests this with matches("1"), so any value other than exactly "1" is treated as
 * expired.
 */
@SerializedName("status")
@Expose
private String status;
@SerializedName("title")
@Expose
private String title;

public String getIds() {
return ids;
}

public void setIds(String ids) {
this.ids = ids;
}

public String getStatus() {
return status;
}

public void setStatus(String status) {
this.status = status;
}

public String getTitle() {
return title;
}

public void setTitle(String title) {
this.title = title;
}

}
