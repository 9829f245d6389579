/*
 * Immutable pair of a string code and a message. Unlike CallInfo, both may be null. Only msg has a
 * getter; code is reached through the public field.
 */
package app.net.result;

import kotlin.jvm.internal.Intrinsics;

public final class ErrorBody {
    public final String code;
    public final String msg;

    public ErrorBody(String code, String msg) {
        this.code = code;
        this.msg = msg;
    }

    public final String getMsg() {
        return this.msg;
    }

    public boolean equals( Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ErrorBody)) {
            return false;
        }
        ErrorBody that = (ErrorBody) other;
        if (!Intrinsics.areEqual(this.code, that.code)) {
            return false;
        }
        return Intrinsics.areEqual(this.msg, that.msg);
    }

    /**
     * Null fields count as 0. Example: code "a" with a null msg gives 97 * 31 + 0 = 3007, and both
     * null give 0.
     */
    public int hashCode() {
        int hash = (this.code == null ? 0 : this.code.hashCode()) * 31;
        return hash + (this.msg == null ? 0 : this.msg.hashCode());
    }

    public String toString() {
        return "ErrorBody(code=" + this.code + ", msg=" + this.msg + ')';
    }
}
