/*
 * Flattens a Content_ into an Android Parcel and rebuilds it, using Parceler's IdentityCollection
 * so that an object met twice in one graph is written once and referenced later by its identity
 * int. The instance-side writeToParcel and the CREATOR both start a fresh identity map and pass it
 * to the static write and read, which wrappers of enclosing models also call with their own shared
 * map. write emits a fixed sequence of fields and read consumes exactly the same sequence. Any
 * change to one order must be made in the other, or every later field is misread.
 */
package com.veltevia.ottandroidbuildvariant.videodetails.details_model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

/**
 * Wraps one Content_ so it can travel as a Parcelable, and getParcel hands the model back.
 */
public class Content_$$Parcelable
    implements Parcelable, ParcelWrapper<com.veltevia.ottandroidbuildvariant.videodetails.details_model.Content_>
{

  private com.veltevia.ottandroidbuildvariant.videodetails.details_model.Content_ content;

  public Content_$$Parcelable(com.veltevia.ottandroidbuildvariant.videodetails.details_model.Content_ content) {
    this.content = content;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    // Each call gets a fresh IdentityCollection, so the identity ints mean something only within this one write.
    write(content, parcel, flags, new IdentityCollection());
  }

  /**
   * The identity int always comes first. If the map already holds this instance, only that int is
   * written. Otherwise the newly assigned key is written, followed by every field. Nested objects
   * go through their own wrappers with the same map, so shared references are written only once.
   */
  public static void write(com.veltevia.ottandroidbuildvariant.videodetails.details_model.Content_ content, Parcel parcel, int flags, IdentityCollection identityMap) {
    int identity = identityMap.getKey(content);
    if (identity != -1) {
      parcel.writeInt(identity);
    } else {
      parcel.writeInt(identityMap.put(content));
      UserData_$$Parcelable.write(content.userData, parcel, flags, identityMap);
      parcel.writeString(content.kalturaId);
      parcel.writeString(content.rating);
      // A nullable Integer is written with a presence flag: null writes -1 alone, and a value
      // writes 1 and then the number. For example, likeCount 42 gives the ints 1, 42.
      if (content.likeCount == null) {
        parcel.writeInt(-1);
      } else {
        parcel.writeInt(1);
        parcel.writeInt(content.likeCount.intValue());
      }
      // Booleans are written as 1 or 0, and read treats only 1 as true.
      parcel.writeInt(content.showNotification ? 1 : 0);
      Synopsis_$$Parcelable.write(content.synopsis, parcel, flags, identityMap);
      parcel.writeString(content.title);
      ContentOwner_$$Parcelable.write(content.contentOwner, parcel, flags, identityMap);
      parcel.writeString(content.releasedYear);
      // A list writes its size, or -1 for null, followed by each element. An empty list writes 0
      // and comes back empty, not null. Two tags give 2 followed by two Tag records.
      if (content.tags == null) {
        parcel.writeInt(-1);
      } else {
        parcel.writeInt(content.tags.size());
        for (Tag tag : content.tags) {
          Tag$$Parcelable.write(tag, parcel, flags, identityMap);
        }
      }
      parcel.writeString(content.bongoId);
      parcel.writeString(content.duration);
      parcel.writeString(content.titleSlug);
      parcel.writeString(content.elementalId);
      parcel.writeString(content.videoUrl);
      if (content.tvioViews == null) {
        parcel.writeInt(-1);
      } else {
        parcel.writeInt(1);
        parcel.writeInt(content.tvioViews.intValue());
      }
      if (content.genre == null) {
        parcel.writeInt(-1);
      } else {
        parcel.writeInt(content.genre.size());
        for (Genre_ genre : content.genre) {
          Genre_$$Parcelable.write(genre, parcel, flags, identityMap);
        }
      }
      parcel.writeString(content.youtubeId);
      if (content.id == null) {
        parcel.writeInt(-1);
      } else {
        parcel.writeInt(1);
        parcel.writeInt(content.id.intValue());
      }
      if (content.staring == null) {
        parcel.writeInt(-1);
      } else {
        parcel.writeInt(content.staring.size());
        for (com.veltevia.ottandroidbuildvariant.videodetails.details_model.Staring staring : content.staring) {
          Staring$$Parcelable.write(staring, parcel, flags, identityMap);
        }
      }
      parcel.writeInt(content.isPremium ? 1 : 0);
      Category_$$Parcelable.write(content.category, parcel, flags, identityMap);
      parcel.writeString(content.publicationDate);
    }
  }

  @Override
  public int describeContents() {
    // Reports that the flattened form holds no special objects such as file descriptors.
    return 0;
  }

  @Override
  public com.veltevia.ottandroidbuildvariant.videodetails.details_model.Content_ getParcel() {
    // After createFromParcel, this returns the rebuilt instance.
    return content;
  }

  public static final Parcelable.Creator<Content_$$Parcelable> CREATOR = new Parcelable.Creator<Content_$$Parcelable>() {
    @Override
    public Content_$$Parcelable createFromParcel(Parcel parcel) {
      // Each read gets a fresh IdentityCollection, matching the fresh one that writeToParcel uses.
      return new Content_$$Parcelable(read(parcel, new IdentityCollection()));
    }

    @Override
    public Content_$$Parcelable[] newArray(int size) {
      return new Content_$$Parcelable[size];
    }
  };

  /**
   * Mirrors write step for step. It reads the identity, then either resolves it from the map or
   * creates an empty Content_ and reads the fields in exactly the order write used.
   */
  public static com.veltevia.ottandroidbuildvariant.videodetails.details_model.Content_ read(Parcel parcel, IdentityCollection identityMap) {
    int identity = parcel.readInt();
    // A known identity ends the read here: either ParcelerRuntimeException is thrown or the stored instance is returned,
    // and no fields are consumed.
    if (identityMap.containsKey(identity)) {
      if (identityMap.isReserved(identity)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (com.veltevia.ottandroidbuildvariant.videodetails.details_model.Content_)identityMap.get(identity);
    }
    // Register the new instance before reading nested objects so back references resolve to it
    int reservationId = identityMap.reserve();
    com.veltevia.ottandroidbuildvariant.videodetails.details_model.Content_ content = new com.veltevia.ottandroidbuildvariant.videodetails.details_model.Content_();
    identityMap.put(reservationId, content);
    content.userData = UserData_$$Parcelable.read(parcel, identityMap);
    content.kalturaId = parcel.readString();
    content.rating = parcel.readString();
    // A negative flag means the value was null and no number follows; otherwise one more int is
    // read.
    int int1 = parcel.readInt();
    content.likeCount = int1 < 0
        ? null : Integer.valueOf(parcel.readInt());
    content.showNotification = parcel.readInt() == 1;
    content.synopsis = Synopsis_$$Parcelable.read(parcel, identityMap);
    content.title = parcel.readString();
    content.contentOwner = ContentOwner_$$Parcelable.read(parcel, identityMap);
    content.releasedYear = parcel.readString();
    // A size of -1 leaves tags null. Any other size, including 0, creates an ArrayList presized to
    // that count, whatever List type was written.
    int int2 = parcel.readInt();
    java.util.ArrayList<Tag> list = null;
    if (int2 >= 0) {
      list = new java.util.ArrayList<Tag>(int2);
      for (int i = 0; i < int2; i++) {
        list.add(Tag$$Parcelable.read(parcel, identityMap));
      }
    }
    content.tags = list;
    content.bongoId = parcel.readString();
    content.duration = parcel.readString();
    content.titleSlug = parcel.readString();
    content.elementalId = parcel.readString();
    content.videoUrl = parcel.readString();
    int int3 = parcel.readInt();
    content.tvioViews = int3 < 0
        ? null : Integer.valueOf(parcel.readInt());
    int int4 = parcel.readInt();
    java.util.ArrayList<Genre_> list2 = null;
    if (int4 >= 0) {
      list2 = new java.util.ArrayList<Genre_>(int4);
      for (int i = 0; i < int4; i++) {
        list2.add(Genre_$$Parcelable.read(parcel, identityMap));
      }
    }
    content.genre = list2;
    content.youtubeId = parcel.readString();
    int int5 = parcel.readInt();
    content.id = int5 < 0
        ? null : Integer.valueOf(parcel.readInt());
    int int6 = parcel.readInt();
    java.util.ArrayList<com.veltevia.ottandroidbuildvariant.videodetails.details_model.Staring> list3 = null;
    if (int6 >= 0) {
      list3 = new java.util.ArrayList<com.veltevia.ottandroidbuildvariant.videodetails.details_model.Staring>(int6);
      for (int i = 0; i < int6; i++) {
        list3.add(Staring$$Parcelable.read(parcel, identityMap));
      }
    }
    content.staring = list3;
    content.isPremium = parcel.readInt() == 1;
    content.category = Category_$$Parcelable.read(parcel, identityMap);
    content.publicationDate = parcel.readString();
    // Storing the finished instance under the identity read from the parcel lets later occurrences
    // of that identity in this read resolve to it.
    identityMap.put(identity, content);
    return content;
  }
}
