/*
 * Checks OtpParser's two rules by calling its INSTANCE directly. extractOtp takes the first six
 * digits of an SMS text, and isSixDigitOtp accepts only a string of exactly six digits.
 */
package app.login2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** The sign-in OTP rules: the code read from the SMS and the code the user types. */
public class OtpParserTest {

    @Test
    public void extractsTheFirstSixDigitsOfTheSms() {
        assertEquals("482913", OtpParser.INSTANCE.extractOtp("Your code is 482913. It expires in 5 minutes"));
        // Eight digits in a row still give a code, namely the first six (123456). Only five digits
        // (12345) give null.
        assertEquals("123456", OtpParser.INSTANCE.extractOtp("12345678"));
        assertNull(OtpParser.INSTANCE.extractOtp("code 12345"));
        assertNull(OtpParser.INSTANCE.extractOtp(null));
    }

    @Test
    public void acceptsExactlySixDigitsAsTyped() {
        assertTrue(OtpParser.INSTANCE.isSixDigitOtp("004211"));
        assertFalse(OtpParser.INSTANCE.isSixDigitOtp("12345"));
        assertFalse(OtpParser.INSTANCE.isSixDigitOtp("1234567"));
        assertFalse(OtpParser.INSTANCE.isSixDigitOtp("12a456"));
        assertFalse(OtpParser.INSTANCE.isSixDigitOtp(""));
        assertFalse(OtpParser.INSTANCE.isSixDigitOtp(null));
    }
}
