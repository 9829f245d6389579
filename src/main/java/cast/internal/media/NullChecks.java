package cast.internal.media;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Objects;

public final class NullChecks {

  /** Throws a {@link NullPointerException} if {@code item} is null, otherwise returns it. */
  public static @NonNull <T> T requireNonNullValue(@Nullable T item) {
    // Returns the same reference, so it can be used inline.
    return Objects.requireNonNull(item);
  }
}
