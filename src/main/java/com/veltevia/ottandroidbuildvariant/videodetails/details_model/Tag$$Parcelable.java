/*
 * Moves a Tag through an Android Parcel as an identity int, an optional id, the name and the slug.
 * Every path opens with the identity, so a tag already written in this parcel is sent as that
 * number alone and read back as the same object. writeToParcel and CREATOR.createFromParcel each
 * start with a fresh IdentityCollection. read must mirror write field for field.
 */
package com.veltevia.ottandroidbuildvariant.videodetails.details_model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

/**
 * Carries a Tag through a Parcel. read takes the fields in the order write puts them.
 */
public class Tag$$Parcelable
    implements Parcelable, ParcelWrapper<Tag>
{

  private Tag tag;

  public Tag$$Parcelable(Tag tag) {
    this.tag = tag;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    write(tag, parcel, flags, new IdentityCollection());
  }

  public static void write(Tag tag, Parcel parcel, int flags, IdentityCollection identityMap) {
    int identity = identityMap.getKey(tag);
    // An instance already written is sent as its identity only.
    if (identity != -1) {
      parcel.writeInt(identity);
    } else {
      parcel.writeInt(identityMap.put(tag));
      // A marker int separates null from a real id: -1 alone for null, or 1 and then the value.
      // For example, tag id 3 writes 1 and then 3.
      if (tag.id == null) {
        parcel.writeInt(-1);
      } else {
        parcel.writeInt(1);
        parcel.writeInt(tag.id.intValue());
      }
      parcel.writeString(tag.name);
      parcel.writeString(tag.slug);
    }
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public Tag getParcel() {
    return tag;
  }

  public static final Parcelable.Creator<Tag$$Parcelable> CREATOR = new Parcelable.Creator<Tag$$Parcelable>() {
    @Override
    public Tag$$Parcelable createFromParcel(Parcel parcel) {
      return new Tag$$Parcelable(read(parcel, new IdentityCollection()));
    }

    @Override
    public Tag$$Parcelable[] newArray(int size) {
      return new Tag$$Parcelable[size];
    }
  };

  public static Tag read(Parcel parcel, IdentityCollection identityMap) {
    int identity = parcel.readInt();
    // A repeated identity returns the tag already rebuilt, while a still-reserved one throws
    // rather than hand back an unfinished object.
    if (identityMap.containsKey(identity)) {
      if (identityMap.isReserved(identity)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (Tag) identityMap.get(identity);
    }
    // The new instance is registered before nested objects are read, so back references resolve to it.
    int reservationId = identityMap.reserve();
    Tag tag = new Tag();
    identityMap.put(reservationId, tag);
    // Only a negative marker yields null. Otherwise one more int holds the id.
    int idMarker = parcel.readInt();
    tag.id = idMarker < 0
        ? null : Integer.valueOf(parcel.readInt());
    tag.name = parcel.readString();
    tag.slug = parcel.readString();
    identityMap.put(identity, tag);
    return tag;
  }
}
