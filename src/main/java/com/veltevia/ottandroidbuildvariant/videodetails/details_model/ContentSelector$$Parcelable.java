/*
 * Moves a ContentSelector through an Android Parcel as an identity int, the title, the slug and
 * then the contents list. Each Content_ goes to Content_$$Parcelable.write and read with the same
 * IdentityCollection, so identities are numbered across the whole nested graph of one parcel.
 * writeToParcel and CREATOR.createFromParcel each begin with an empty collection. read must
 * consume the values in exactly the order write produced them, or every later field is taken from
 * the wrong slot.
 */
package com.veltevia.ottandroidbuildvariant.videodetails.details_model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

/**
 * Carries a ContentSelector through a Parcel. read takes the fields in the order write puts them.
 */
public class ContentSelector$$Parcelable
    implements Parcelable, ParcelWrapper<ContentSelector>
{

  private ContentSelector contentSelector;

  public ContentSelector$$Parcelable(ContentSelector contentSelector) {
    this.contentSelector = contentSelector;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    write(contentSelector, parcel, flags, new IdentityCollection());
  }

  public static void write(ContentSelector contentSelector, Parcel parcel, int flags, IdentityCollection identityMap) {
    int identity = identityMap.getKey(contentSelector);
    // An instance already written is sent as its identity only.
    if (identity != -1) {
      parcel.writeInt(identity);
    } else {
      parcel.writeInt(identityMap.put(contentSelector));
      parcel.writeString(contentSelector.title);
      parcel.writeString(contentSelector.slug);
      // A null list is sent as size -1 and an empty one as 0, so the reader can tell them apart.
      // For example, two contents send 2 followed by two element records.
      if (contentSelector.contents == null) {
        parcel.writeInt(-1);
      } else {
        parcel.writeInt(contentSelector.contents.size());
        for (Content_ content : contentSelector.contents) {
          Content_$$Parcelable.write(content, parcel, flags, identityMap);
        }
      }
    }
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public ContentSelector getParcel() {
    return contentSelector;
  }

  public static final Parcelable.Creator<ContentSelector$$Parcelable> CREATOR = new Parcelable.Creator<ContentSelector$$Parcelable>() {
    @Override
    public ContentSelector$$Parcelable createFromParcel(Parcel parcel) {
      return new ContentSelector$$Parcelable(read(parcel, new IdentityCollection()));
    }

    @Override
    public ContentSelector$$Parcelable[] newArray(int size) {
      return new ContentSelector$$Parcelable[size];
    }
  };

  public static ContentSelector read(Parcel parcel, IdentityCollection identityMap) {
    int identity = parcel.readInt();
    // A known identity that is no longer reserved returns the selector already rebuilt from this
    // parcel instead of reading any fields.
    if (identityMap.containsKey(identity)) {
      if (identityMap.isReserved(identity)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (ContentSelector) identityMap.get(identity);
    }
    // The new instance is registered before nested objects are read, so back references resolve to it.
    int reservationId = identityMap.reserve();
    ContentSelector contentSelector = new ContentSelector();
    identityMap.put(reservationId, contentSelector);
    contentSelector.title = parcel.readString();
    contentSelector.slug = parcel.readString();
    int contentsSize = parcel.readInt();
    java.util.ArrayList<Content_> contentsList = null;
    // Only a negative size leaves contents null. Size 0 yields an empty ArrayList, and every list
    // comes back as an ArrayList whatever list type was written.
    if (contentsSize >= 0) {
      contentsList = new java.util.ArrayList<Content_>(contentsSize);
      for (int i = 0; i < contentsSize; i++) {
        contentsList.add(Content_$$Parcelable.read(parcel, identityMap));
      }
    }
    contentSelector.contents = contentsList;
    // Binding the parcel's identity last lets later records that carry this number resolve to this
    // instance.
    identityMap.put(identity, contentSelector);
    return contentSelector;
  }
}
