/*
 * Derives a user type from JWT claims. A null token, a missing username, or the username
 * "anonymous" in any case yields "anonymous". Otherwise it returns the user_type claim, or
 * "regular" when that claim is absent.
 */
package app.abtesting;

import com.auth0.android.jwt.JWT;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class UserTypeResolver {

    public static final UserTypeResolver instance = new UserTypeResolver();

    public final String getUserType(String token) {
        Intrinsics.stringPlus("getUserTypeFromToken() called with: token = ", token);

        if (token == null) return "anonymous";

        JWT jwt = new JWT(token);

        String username = jwt.getClaim("username").asString();
        if (username == null) return "anonymous";
        if (StringsKt.equals(username, "anonymous", true))
            return "anonymous";

        String userType = jwt.getClaim("user_type").asString();
        return (userType != null) ? userType : "regular";
    }
}
