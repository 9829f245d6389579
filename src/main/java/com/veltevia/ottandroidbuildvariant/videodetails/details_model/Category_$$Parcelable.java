/*
 * Moves a Category_ through an Android Parcel with the same identity scheme used for Category. An
 * IdentityCollection numbers each object. A first write sends the new id plus titleSlug; a repeat
 * sends only the id. read returns the stored instance for a known id and builds a new one
 * otherwise.
 */
package com.veltevia.ottandroidbuildvariant.videodetails.details_model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class Category_$$Parcelable
    implements Parcelable, ParcelWrapper<Category_>
{

  private Category_ category;

  public Category_$$Parcelable(Category_ category) {
    this.category = category;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    write(category, parcel, flags, new IdentityCollection());
  }

  public static void write(Category_ category, Parcel parcel, int flags, IdentityCollection identityMap) {
    // A result of -1 means this object has no id yet in this pass, so it gets a full entry.
    int identity = identityMap.getKey(category);
    if (identity != -1) {
      parcel.writeInt(identity);
    } else {
      parcel.writeInt(identityMap.put(category));
      parcel.writeString(category.getTitleSlug());
    }
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public Category_ getParcel() {
    return category;
  }

  public static final Creator<Category_$$Parcelable> CREATOR = new Creator<Category_$$Parcelable>() {

    @Override
    public Category_$$Parcelable createFromParcel(Parcel parcel) {
      return new Category_$$Parcelable(read(parcel, new IdentityCollection()));
    }

    @Override
    public Category_$$Parcelable[] newArray(int size) {
      return new Category_$$Parcelable[size];
    }
  };

  public static Category_ read(Parcel parcel, IdentityCollection identityMap) {
    int identity = parcel .readInt();
    if (identityMap.containsKey(identity)) {
      // The id is known but only reserved, meaning its object is still being filled in. Rather
      // than return a half-built instance, the read fails with an exception.
      if (identityMap.isReserved(identity)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (Category_)identityMap.get(identity);
    }
    // The object is registered under a reserved id before titleSlug is read. It is registered
    // under the parcel's id once it is complete, so a repeated id later in the parcel yields this
    // same object.
    int reservedIdentity = identityMap.reserve();
    Category_ category = new Category_();
    identityMap.put(reservedIdentity, category);
    category.setTitleSlug(parcel .readString());
    identityMap.put(identity, category);
    return category;
  }
}
