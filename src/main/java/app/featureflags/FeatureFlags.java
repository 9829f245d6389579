/*
 * A singleton with two feature checks, each comparing two fixed string literals ignoring case, so
 * each result is constant.
 */
package app.featureflags;

import kotlin.text.StringsKt;

public final class FeatureFlags {
  public static final FeatureFlags INSTANCE = new FeatureFlags();

  public final boolean isWazTvEnabled() {
    return StringsKt.equals("wazTV", "wazTV", true);
  }

  public final boolean isMireVioSaasEnabled() {
    return StringsKt.equals("wazTV", "mireVioSaas", true);
  }
}
