/*
 * Immutable pair of an integer code and a non-null message, whose type ResultCallback pairs with
 * each outcome. The constructor rejects a null message.
 */
package app.net.result;

import kotlin.jvm.internal.Intrinsics;

public final class CallInfo {
    public final int code;
    public final String msg;

    public CallInfo(int code, String msg) {
        Intrinsics.checkNotNullParameter(msg, "msg");
        this.code = code;
        this.msg = msg;
    }

    public final int getCode() {
        return this.code;
    }

    public final String getMsg() {
        return this.msg;
    }

    public boolean equals( Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof CallInfo)) {
            return false;
        }
        CallInfo that = (CallInfo) other;
        if (this.code != that.code) {
            return false;
        }
        return Intrinsics.areEqual(this.msg, that.msg);
    }

    public int hashCode() {
        // msg needs no null check because the constructor forbids null. Example: code 404 with msg
        // "a" gives 404 * 31 + 97 = 12621.
        return this.code * 31 + this.msg.hashCode();
    }

    public String toString() {
        return "CallInfo(code=" + this.code + ", msg=" + this.msg + ')';
    }
}
