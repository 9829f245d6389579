/*
 * Plain holder for one cast request: whether the stream is live, its url, title, slug and the user
 * id. Only the live flag and the user id are set by the constructor; url, title and slug stay null
 * until their setters run, and isLive has no setter.
 */
package com.veltevia.ottandroidbuildvariant.chrome_cast.model;

public class CastItem {

private boolean isLive;
private String url;
private String title;
private String slug;
private String userId;


public CastItem(boolean isLive, String userId) {
  this.isLive = isLive;
  this.userId = userId;
}

public boolean getIsLive() {
  return isLive;
}

public String getSlug() {
  return slug;
}

public String getTitle() {
  return title;
}

public String getUrl() {
  return url;
}

public String getUserId() {
  return userId;
}

public void setSlug(String slug) {
  this.slug = slug;
}

public void setTitle(String title) {
  this.title = title;
}

public void setUrl(String url) {
  this.url = url;
}

public void setUserId(String userId) {
  this.userId = userId;
}

/**
 * Debug text; a null string field prints as null inside the quotes, for example url='null'.
 */
@Override public String toString() {
  return "CastItem{" +
      "isLive=" +
      isLive +
      ", url='" +
      url +
      '\'' +
      ", title='" +
      title +
      '\'' +
      ", slug='" +
      slug +
      '\'' +
      ", userId='" +
      userId +
      '\'' +
      '}';
}
}
