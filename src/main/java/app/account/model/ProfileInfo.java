/*
 * Holds a user's profile as Gson reads it from the profileInfo object: identity, names, contact
 * details, verification flags, avatar, counts and subscriptions. Nested objects map to DateInfo
 * for the birth date and to Subscription2 for the current and other subscriptions. The getters
 * return fields as stored, except getFullName and getPhoneNo, which turn null into an empty
 * string. toString prints every field and delegates to the nested objects' own toString.
 */
package app.account.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

@SuppressWarnings("builtinCollection")
public class ProfileInfo {

    @Expose
    @SerializedName("id")
    private Integer id;

    @Expose
    @SerializedName("username")
    private String username;

    /**
     * Filled from the JSON key role, not roles. It stays null when the key is absent.
     */
    @Expose
    @SerializedName("role")
    private List<String> roles = null;

    @Expose
    @SerializedName("bongoId")
    private String bongoId;
    @Expose
    @SerializedName("email")
    private String email;
    @Expose
    @SerializedName("facebookId")
    private String facebookId;
    @Expose
    @SerializedName("fullName")
    private String fullName;
    @Expose
    @SerializedName("firstName")
    private String firstName;
    @Expose
    @SerializedName("lastName")
    private String lastName;
    @Expose
    @SerializedName("phoneNo")
    private String phoneNo;
    /**
     * Birth date arrives as a nested date object, not as a plain string.
     */
    @Expose
    @SerializedName("birthDate")
    private DateInfo birthDate;
    @Expose
    @SerializedName("gender")
    private String gender;
    /**
     * Primitive flags read as false when their key is missing from the JSON.
     */
    @Expose
    @SerializedName("emailVerified")
    private boolean emailVerified;
    @Expose
    @SerializedName("phoneVerified")
    private boolean phoneVerified;
    @Expose
    @SerializedName("facebookVerified")
    private boolean facebookVerified;
    @Expose
    @SerializedName("avatar")
    private String avatar;

    /**
     * Counts are held as strings exactly as they arrive, so callers must parse them before doing
     * arithmetic.
     */
    @Expose
    @SerializedName("likeCount")
    private String likeCount;
    @Expose
    @SerializedName("watchCount")
    private String watchCount;
    @SerializedName("subscription")
    private Subscription2 subscription;



    /**
     * Neither subscription field has a getter, so they appear only in toString.
     */
    @SerializedName("otherSubscriptions")
    private List<Subscription2> otherSubscriptions;

    public String getAvatar() {
        return avatar;
    }

    public DateInfo getBirthDate() {
        return birthDate;
    }

    public String getBongoId() {
        return bongoId;
    }

    public String getFirstName() {
        return firstName;
    }

    /**
     * Returns "" instead of null, so callers can use the result directly, for example in setText
     * or length checks.
     */
    public String getFullName() {
        if(fullName ==  null)return "";
        else return fullName;
    }

    public String getGender() {
        return gender;
    }

    public Integer getId() {
        return id;
    }

    public String getLastName() {
        return lastName;
    }

    /**
     * Same null-to-empty rule as getFullName: a missing phoneNo gives "".
     */
    public String getPhoneNo() {
        if(phoneNo == null)return "";
        else return phoneNo;
    }

    public String getUsername() {
        return username;
    }


    /**
     * Prints raw field values, so a null fullName shows as 'null' here even though getFullName
     * returns "".
     */
    @Override
    public String toString() {
        return "ProfileInfo{" +
                "id=" + id +
                ", username='" + username + '\'' +
                ", role=" + roles +
                ", bongoId='" + bongoId + '\'' +
                ", email='" + email + '\'' +
                ", facebookId='" + facebookId + '\'' +
                ", fullName='" + fullName + '\'' +
                ", firstName='" + firstName + '\'' +
                ", lastName='" + lastName + '\'' +
                ", phoneNo='" + phoneNo + '\'' +
                ", birthDate=" + birthDate +
                ", gender='" + gender + '\'' +
                ", emailVerified=" + emailVerified +
                ", phoneVerified=" + phoneVerified +
                ", facebookVerified=" + facebookVerified +
                ", avatar='" + avatar + '\'' +
                ", likeCount='" + likeCount + '\'' +
                ", watchCount='" + watchCount + '\'' +
                ", subscription=" + subscription +
                ", otherSubscriptions=" + otherSubscriptions +
                '}';
    }
}
