/* Stand-in for the app's backend (stubs/server): not part of the app. Issues and checks the HS256 JWTs: the
   app decodes the claims "username" ("anonymous" for an anonymous token) and "user_type" ("new" on the
   sign-in that created the user, "regular" after). The key is made at start, so tokens last as long as the
   server's state. */
package backend;

import com.auth0.jwt.JWT;
import com.auth0.jwt.algorithms.Algorithm;
import com.auth0.jwt.exceptions.JWTVerificationException;
import com.auth0.jwt.interfaces.DecodedJWT;
import com.auth0.jwt.interfaces.JWTVerifier;

import java.security.SecureRandom;
import java.time.Duration;
import java.time.Instant;
import java.util.UUID;

final class Tokens {
    static final String ISSUER = "backend-stand-in";
    private static final String ANONYMOUS_PREFIX = "anonymous:";

    private final Algorithm algorithm;
    private final JWTVerifier verifier;

    Tokens() {
        byte[] key = new byte[32];
        new SecureRandom().nextBytes(key);
        algorithm = Algorithm.HMAC256(key);
        verifier = JWT.require(algorithm).withIssuer(ISSUER).build();
    }

    String anonymous(String clientId) {
        Instant now = Instant.now();
        return JWT.create().withIssuer(ISSUER).withJWTId(UUID.randomUUID().toString())
                .withSubject(ANONYMOUS_PREFIX + clientId)
                .withClaim("username", "anonymous").withClaim("user_type", "anonymous")
                .withIssuedAt(now).withExpiresAt(now.plus(Duration.ofDays(30))).sign(algorithm);
    }

    String user(State.User user, boolean created) {
        Instant now = Instant.now();
        return JWT.create().withIssuer(ISSUER).withJWTId(UUID.randomUUID().toString())
                .withSubject(String.valueOf(user.id))
                .withClaim("username", user.msisdn).withClaim("user_type", created ? "new" : "regular")
                .withIssuedAt(now).withExpiresAt(now.plus(Duration.ofDays(30))).sign(algorithm);
    }

    /** A licence-request token for one content, user and device (the content keys are clear here). */
    String drm(String systemId, String deviceId, int userId) {
        Instant now = Instant.now();
        return JWT.create().withIssuer(ISSUER).withSubject(String.valueOf(userId))
                .withClaim("system_id", systemId).withClaim("device_id", deviceId).withClaim("type", "entitlement_message")
                .withIssuedAt(now).withExpiresAt(now.plus(Duration.ofHours(6))).sign(algorithm);
    }

    DecodedJWT verify(String token) {
        if (token == null || token.isEmpty()) return null;
        try {
            return verifier.verify(token);
        } catch (JWTVerificationException e) {
            return null;
        }
    }

    static boolean isAnonymous(DecodedJWT token) {
        return token.getSubject() == null || token.getSubject().startsWith(ANONYMOUS_PREFIX);
    }
}
