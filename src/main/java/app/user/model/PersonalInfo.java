/*
 * Collects first, last and full name, gender and birth date through setters, for Gson to write
 * under the same keys. There are no getters, and birthDate is a plain string here, unlike the
 * DateInfo object in ProfileInfo.
 */
package app.user.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PersonalInfo {
    @SerializedName("firstName")
    @Expose
    private String firstName;

    @SerializedName("lastName")
    @Expose
    private String lastName;

    @SerializedName("fullName")
    @Expose
    private String fullName;

    @SerializedName("gender")
    @Expose
    private String gender;

    /**
     * The string is stored exactly as given; no date format is checked.
     */
    @SerializedName("birthDate")
    @Expose
    private String birthDate;

    public void setBirthDate(String birthDate) {
        this.birthDate = birthDate;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public void setFullName(String fullName) {
        this.fullName = fullName;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

}
