/*
 * Holds a minimal user record mapped by Gson: an id, a username and a role list. toString is its
 * only method.
 */
package app.account.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

@SuppressWarnings("builtinCollection")
public class User2 {

    @Expose
    @SerializedName("id")
    private Integer id;

    @Expose
    @SerializedName("username")
    private String username;

    /**
     * Read from the JSON key role into roles, and left null when that key is absent.
     */
    @Expose
    @SerializedName("role")
    private List<String> roles = null;


    @Override
    public String toString() {
        return "User{" +
                "id=" + id +
                ", username='" + username + '\'' +
                ", role=" + roles +
                '}';
    }
}
