/*
 * Stateless singleton that reads one-time codes from text, either by pulling the first six digits
 * out of a message or by checking that a string is exactly six digits.
 */
package app.login2;

import app.abtesting.RegexUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import kotlin.jvm.internal.Intrinsics;

public final class OtpParser {
    public static final OtpParser INSTANCE = new OtpParser();

    public final String extractOtp(String msg) {
        if (msg == null) {
            return null;
        }
        // The first run of six digits wins, even inside a longer number: "code 12345678" yields
        // "123456". Text with at most five consecutive digits yields null.
        Pattern pattern = Pattern.compile("(\\d{6})");
        Intrinsics.checkNotNullExpressionValue(pattern, "compile(\"(\\\\d{6})\")");
        Matcher m = pattern.matcher(msg);
        Intrinsics.checkNotNullExpressionValue(m, "pattern.matcher(msg)");
        return m.find() ? m.group(0) : null;
    }

    public final boolean isSixDigitOtp(String text) {
        if (text == null) {
            return false;
        }
        // Empty text short-circuits to false. Otherwise the text goes to RegexUtils.matches with
        // an anchored pattern of exactly six characters 0-9.
        return text.length() != 0 && RegexUtils.matches(text, "^[0-9]{6,6}$");
    }
}
