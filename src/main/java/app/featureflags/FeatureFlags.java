package app.featureflags;

import n.e0.n_2;

/**
 * Singleton holder; both checks pass the same "wazTV" first key and true.
 */
public final class FeatureFlags {
  public static final FeatureFlags INSTANCE = new FeatureFlags();

  public final boolean isWazTvEnabled() {
    return n_2.o("wazTV", "wazTV", true);
  }

  public final boolean isMireVioSaasEnabled() {
    return n_2.o("wazTV", "mireVioSaas", true);
  }
}
