/*
 * Gson-mapped description of one content selector section: a numeric id, two titles (title and
 * banglaTitle), a type, a slug, a portrait-layout flag, and its items as a contents list and a
 * channels list. Parsing relies on the @SerializedName key strings, so Java field names can
 * change, but the keys have to match the server JSON.
 */
package com.veltevia.ottandroidbuildvariant.content_selector.model;

import com.veltevia.ottandroidbuildvariant.home.model.ChannelsItem;
import com.veltevia.ottandroidbuildvariant.home.model.ContentsItem;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Embedded {

  /**
   * Boxed, so a missing id stays null instead of 0.
   */
  @SerializedName("id")
  @Expose
  private Integer id;
  @SerializedName("banglaTitle")
  @Expose
  private String banglaTitle;
  @SerializedName("title")
  @Expose
  private String title;
  @SerializedName("type")
  @Expose
  private String type;
  @SerializedName("slug")
  @Expose
  private String slug;
  /**
   * Primitive, so a missing key leaves it false.
   */
  @SerializedName("is_portrait")
  @Expose
  private boolean is_portrait;
  /**
   * Null when the JSON omits "contents"; the same holds for channels below.
   */
  @SerializedName("contents")
  @Expose
  private List<ContentsItem> contents = null;
  @SerializedName("channels")
  @Expose
  private List<ChannelsItem> channels = null;

  public String getBanglaTitle() {
    return banglaTitle;
  }

  public List<ChannelsItem> getChannels() {
    return channels;
  }

  public List<ContentsItem> getContents() {
    return contents;
  }

  public Integer getId() {
    return id;
  }

  public String getSlug() {
    return slug;
  }

  public String getTitle() {
    return title;
  }

  public String getType() {
    return type;
  }

  /**
   * Getter name built from the is_portrait field; false when the key was missing.
   */
  public boolean isIs_portrait() {
    return is_portrait;
  }

  public void setBanglaTitle(String banglaTitle) {
    this.banglaTitle = banglaTitle;
  }

  public void setChannels(List<ChannelsItem> channels) {
    this.channels = channels;
  }

  public void setContents(List<ContentsItem> contents) {
    this.contents = contents;
  }

  /**
   * Accepts null, which getId then returns unchanged.
   */
  public void setId(Integer id) {
    this.id = id;
  }

  public void setIs_portrait(boolean is_portrait) {
    this.is_portrait = is_portrait;
  }

  public void setSlug(String slug) {
    this.slug = slug;
  }

  public void setTitle(String title) {
    this.title = title;
  }

  public void setType(String type) {
    this.type = type;
  }
}
