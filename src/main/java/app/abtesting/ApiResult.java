/*
 * Represents the outcome of an API call as one of four nested result types. Success carries a
 * value of type T, while GenericError, ChatLoginError and ChatRegisterError each carry an optional
 * Integer code and an optional error payload of a different type. Callers tell them apart with
 * instanceof checks on the subclass. Each subclass defines value-based equals, hashCode and
 * toString over its fields, so two results with equal fields compare equal.
 */
package app.abtesting;

import app.network.BaseErrorResponse;
import com.veltevia.mirevio.view.model.ChatRegisterErrorRes;

import java.util.Objects;

/**
 * Generic response object for API results.
 */
public abstract class ApiResult<T> {

    public ApiResult() {}

    /**
     * The marker argument is ignored; subclasses call this form with null and get the same effect
     * as the no-argument constructor.
     */
    public ApiResult(kotlin.jvm.internal.DefaultConstructorMarker marker) {
        this();
    }

    public static final class Success<T> extends ApiResult<T> {
        /**
         * May be null; equals and hashCode both handle a null value.
         */
        public final T value;

        public Success(T value) {
            super(null);
            this.value = value;
        }

        public final T getValue() {
            return value;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof ApiResult.Success)) {
                return false;
            }
            ApiResult.Success other = (ApiResult.Success) o;
            // Only the value is compared, so a Success holding "a" equals any other Success
            // holding "a", whatever type argument each was created with.
            if (!Objects.equals(value, other.value)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            T value = this.value;
            // Consistent with equals: equal values give equal hashes, and a null value hashes to
            // 0.
            return value == null ? 0 : value.hashCode();
        }

        @Override
        public String toString() {
            return "Success(value=" + value + ")";
        }
    }

    /**
     * Extends the raw ApiResult, so an instance can be assigned to ApiResult<T> for any T through
     * an unchecked conversion.
     */
    public static final class GenericError extends ApiResult {
        public final Integer code;
        public final BaseErrorResponse error;

        public GenericError() {
            // Mask 3 sets both bits, so code and error both end up null.
            this(null, null, 3, null);
        }

        public GenericError(Integer code, BaseErrorResponse error) {
            super(null);
            this.code = code;
            this.error = error;
        }

        public GenericError(Integer code, BaseErrorResponse error, int mask, kotlin.jvm.internal.DefaultConstructorMarker marker) {
            // Bit 1 of mask replaces code with null and bit 2 replaces error; for example, mask 2
            // keeps a given code of 404 and drops the error, while mask 0 keeps both arguments.
            this((mask & 1) != 0 ? null : code, (mask & 2) != 0 ? null : error);
        }

        public final BaseErrorResponse getError() {
            return error;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof ApiResult.GenericError)) {
                return false;
            }
            ApiResult.GenericError other = (ApiResult.GenericError) o;
            if (!Objects.equals(code, other.code)) {
                return false;
            }
            if (!Objects.equals(error, other.error)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            Integer code = this.code;
            // Adds the error hash to 31 times the code hash; for code 404 and a null error this
            // gives 404 * 31 + 0 = 12524.
            int result = (code == null ? 0 : code.hashCode()) * 31;
            BaseErrorResponse error = this.error;
            return result + (error != null ? error.hashCode() : 0);
        }

        @Override
        public String toString() {
            return "GenericError(code=" + code + ", error=" + error + ")";
        }
    }

    /**
     * Same shape as GenericError, but the error is a Throwable, so equality between two instances
     * depends on Throwable.equals, which compares identity unless a subclass overrides it.
     */
    public static final class ChatLoginError extends ApiResult {
        public final Integer code;
        public final Throwable error;

        public ChatLoginError() {
            this(null, null, 3, null);
        }

        public ChatLoginError(Integer code, Throwable error) {
            super(null);
            this.code = code;
            this.error = error;
        }

        public ChatLoginError(Integer code, Throwable error, int mask, kotlin.jvm.internal.DefaultConstructorMarker marker) {
            this((mask & 1) != 0 ? null : code, (mask & 2) != 0 ? null : error);
        }

        public final Throwable getError() {
            return error;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof ApiResult.ChatLoginError)) {
                return false;
            }
            ApiResult.ChatLoginError other = (ApiResult.ChatLoginError) o;
            if (!Objects.equals(code, other.code)) {
                return false;
            }
            if (!Objects.equals(error, other.error)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            Integer code = this.code;
            int result = (code == null ? 0 : code.hashCode()) * 31;
            Throwable error = this.error;
            return result + (error != null ? error.hashCode() : 0);
        }

        @Override
        public String toString() {
            return "ChatLoginError(code=" + code + ", error=" + error + ")";
        }
    }

    /**
     * Same shape again with a ChatRegisterErrorRes payload; the nullable-code and mask rules match
     * GenericError.
     */
    public static final class ChatRegisterError extends ApiResult {
        public final Integer code;
        public final ChatRegisterErrorRes error;

        public ChatRegisterError() {
            this(null, null, 3, null);
        }

        public ChatRegisterError(Integer code, ChatRegisterErrorRes error) {
            super(null);
            this.code = code;
            this.error = error;
        }

        public ChatRegisterError(Integer code, ChatRegisterErrorRes error, int mask, kotlin.jvm.internal.DefaultConstructorMarker marker) {
            this((mask & 1) != 0 ? null : code, (mask & 2) != 0 ? null : error);
        }

        public final ChatRegisterErrorRes getError() {
            return error;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof ApiResult.ChatRegisterError)) {
                return false;
            }
            ApiResult.ChatRegisterError other = (ApiResult.ChatRegisterError) o;
            if (!Objects.equals(code, other.code)) {
                return false;
            }
            if (!Objects.equals(error, other.error)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            Integer code = this.code;
            int result = (code == null ? 0 : code.hashCode()) * 31;
            ChatRegisterErrorRes error = this.error;
            return result + (error != null ? error.hashCode() : 0);
        }

        @Override
        public String toString() {
            return "ChatRegisterError(code=" + code + ", error=" + error + ")";
        }
    }
}
