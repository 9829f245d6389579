/*
 * Packs a Category into an Android Parcel and back through Parceler's IdentityCollection, which
 * maps objects to integer ids. The first time an object is written, its new id and titleSlug go
 * out; later occurrences write only the id. read mirrors this and returns the same instance for a
 * repeated id.
 */
package com.veltevia.ottandroidbuildvariant.videodetails.details_model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class Category$$Parcelable
    implements Parcelable, ParcelWrapper<Category>
{

  private Category category;

  public Category$$Parcelable(Category category) {
    this.category = category;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    write(category, parcel, flags, new IdentityCollection());
  }

  public static void write(Category category, Parcel parcel, int flags, IdentityCollection identityMap) {
    // getKey gives -1 for an object not yet in the map, which selects the full write in the else
    // branch.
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
  public Category getParcel() {
    return category;
  }

  public static final Creator<Category$$Parcelable> CREATOR = new Creator<Category$$Parcelable>() {

    @Override
    public Category$$Parcelable createFromParcel(Parcel parcel) {
      return new Category$$Parcelable(read(parcel, new IdentityCollection()));
    }

    @Override
    public Category$$Parcelable[] newArray(int size) {
      return new Category$$Parcelable[size];
    }
  };

  public static Category read(Parcel parcel, IdentityCollection identityMap) {
    int identity = parcel .readInt();
    if (identityMap.containsKey(identity)) {
      // A reserved id belongs to an object whose fields are still being read. Handing it out would
      // return a half-built instance, so the read stops with an exception instead.
      if (identityMap.isReserved(identity)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (Category)identityMap.get(identity);
    }
    int reservedIdentity = identityMap.reserve();
    Category category = new Category();
    identityMap.put(reservedIdentity, category);
    category.setTitleSlug(parcel .readString());
    identityMap.put(identity, category);
    return category;
  }
}
