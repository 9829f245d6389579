/*
 * Declares two token requests: one gets a token from a body, one sends an OTP with a token.
 */
package app.base.auth;

import app.network.ApiRequest;
import com.veltevia.ottandroidbuildvariant.login.model.TokenResponse;

public interface LoginApi {
  ApiRequest<TokenResponse> generateToken(Object body);

  ApiRequest<TokenResponse> sentOtp(String token, Object body);
}
