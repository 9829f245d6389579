/*
 * Carries a user's profile fields as strings between Android components through a Parcel.
 * writeToParcel writes the seven fields in a fixed order, and the Parcel constructor, reached
 * through CREATOR, reads them back in the same order. Both sequences must change together, or
 * values land in the wrong fields. toString lists the same fields, and the setters and getters
 * fill or read an object made by the no-argument constructor.
 */
package com.veltevia.ottandroidbuildvariant.profile.update_profile.model;

import android.os.Parcel;
import android.os.Parcelable;

public class ProfileInfoParcelable implements Parcelable {
    /**
     * CREATOR is the static field the framework looks up to rebuild instances; newArray only
     * allocates an array of nulls of the given size.
     */
    public static final Creator<ProfileInfoParcelable> CREATOR = new Creator<ProfileInfoParcelable>() {
        public ProfileInfoParcelable createFromParcel(Parcel in) {
            return new ProfileInfoParcelable(in);
        }

        public ProfileInfoParcelable[] newArray(int size) {
            return new ProfileInfoParcelable[size];
        }
    };
    public String avatar;
    public String birthDate;
    public String firstName;
    public String fullName;
    public String gender;
    public String lastName;
    public String phoneNo;


    public ProfileInfoParcelable() {}

    /**
     * The read order must match writeToParcel exactly: fullName, firstName, lastName, phoneNo,
     * birthDate, gender, avatar; a field written as null reads back as null.
     */
    public ProfileInfoParcelable(Parcel in) {
        this.fullName = in.readString();
        this.firstName = in.readString();
        this.lastName = in.readString();
        this.phoneNo = in.readString();
        this.birthDate = in.readString();
        this.gender = in.readString();
        this.avatar = in.readString();
    }

    public String toString() {
        return "ProfileInfoParcelable{fullName='" + this.fullName + '\'' + ", firstName='" + this.firstName + '\'' + ", lastName='" + this.lastName + '\'' + ", phoneNo='" + this.phoneNo + '\'' + ", birthDate='" + this.birthDate + '\'' + ", gender='" + this.gender + '\'' + ", avatar='" + this.avatar + '\'' + '}';
    }

    /**
     * Returns 0 because the object holds no file descriptors.
     */
    public int describeContents() {
        return 0;
    }

    /**
     * flags is not used; each field is written as a string, nulls included.
     */
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.fullName);
        dest.writeString(this.firstName);
        dest.writeString(this.lastName);
        dest.writeString(this.phoneNo);
        dest.writeString(this.birthDate);
        dest.writeString(this.gender);
        dest.writeString(this.avatar);
    }

    public String getAvatar() {
        return this.avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getBirthDate() {
        return this.birthDate;
    }

    public void setBirthDate(String birthDate) {
        this.birthDate = birthDate;
    }

    public String getFirstName() {
        return this.firstName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public void setFullName(String fullName) {
        this.fullName = fullName;
    }

    public String getGender() {
        return this.gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getLastName() {
        return this.lastName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }
}
