/*
 * Matches mobile numbers to operator groups by digit prefix and length, and gives a sample number
 * format for each group. The isXOperator methods compare an operator name with PaymentGateway
 * constant names, ignoring case. getSampleNumber uses those methods to pick a format,
 * isNumberOfOperator checks a number against one named operator, and getOperatorName does the
 * reverse by returning a lower-case constant name for a number. A leading plus is stripped before
 * every prefix test, so "+88017..." and "88017..." behave the same. matchesPattern instead
 * delegates to the libphonenumber validator.
 */
package app.abtesting;

import app.session.PaymentGateway;

import com.google.i18n.phonenumbers.NumberParseException;
import com.google.i18n.phonenumbers.PhoneNumberUtil;

/**
 * Helpers for mobile operators and their number prefixes.
 */


public class PhoneNumbers
{
    // ==============================================================================================
    // OPERATOR TYPE
    // ==============================================================================================

    public static String getSampleNumber(String operatorName)
    {
        // The groups are checked in a fixed order, and the fallback is the same format as the
        // first group, so an unknown or null name yields "01XXXXXXXXX".
        if (isBdOperator(operatorName)) {
            return "01XXXXXXXXX";
        } else if (isDigiOperator(operatorName)) {
            return "1XXXXXXXX";
        } else if (isDhiraaguOperator(operatorName)) {
            return "7XXXXXX";
        } else if (isSaudiOperator(operatorName)) {
            return "5XXXXXXXX";
        } else {
            return "01XXXXXXXXX";
        }
    }

    /**
     * The array is rebuilt on each call. equalsIgnoreCase lets the lower-case names returned by
     * getOperatorName match, and a null name matches nothing.
     */
    public static boolean isBdOperator(String operatorName)
    {
        PaymentGateway[] bdOperators = new PaymentGateway[]{
                PaymentGateway.GP,
                PaymentGateway.ROBI,
                PaymentGateway.AIRTEL,
                PaymentGateway.TELETALK,
                PaymentGateway.BANGLALINK,
        };

        for (PaymentGateway pg : bdOperators) {
            if (pg.name().equalsIgnoreCase(operatorName)) {
                return true;
            }
        }

        return false;
    }

    public static boolean isSaudiOperator(String operatorName)
    {
        PaymentGateway[] saudiOperators = new PaymentGateway[]{
                PaymentGateway.ZAIN,
                PaymentGateway.MOBILY,
                PaymentGateway.STC,
        };

        for (PaymentGateway pg : saudiOperators) {
            if (pg.name().equalsIgnoreCase(operatorName)) {
                return true;
            }
        }

        return false;
    }

    public static boolean isDigiOperator(String operatorName)
    {
        PaymentGateway[] operators = new PaymentGateway[]{
                PaymentGateway.DIGI,
        };

        for (PaymentGateway pg : operators) {
            if (pg.name().equalsIgnoreCase(operatorName)) {
                return true;
            }
        }

        return false;
    }

    public static boolean isDhiraaguOperator(String operatorName)
    {
        PaymentGateway[] operators = new PaymentGateway[]{
                PaymentGateway.DHIRAAGU,
        };

        for (PaymentGateway pg : operators) {
            if (pg.name().equalsIgnoreCase(operatorName)) {
                return true;
            }
        }

        return false;
    }

    /**
     * Null arguments give false. The five constants of the isBdOperator group need exactly 13
     * digits once the plus is removed. The isSaudiOperator group checks only the prefix, and it
     * accepts forms both with and without a 0 after 966. The isDigiOperator constant needs at
     * least 11 characters, and the isDhiraaguOperator constant needs exactly 10. Example:
     * "+8801712345678" strips to 13 characters starting with 88017, which passes the first branch.
     */
    public static boolean isNumberOfOperator(final String msisdn, final String operatorName)
    {
        if (msisdn == null) {
            return false;
        } else if (operatorName == null) {
            return false;
        }

        final String n = msisdn.replace("+", "");
        final String op = operatorName.toLowerCase();

        if (op.equalsIgnoreCase(PaymentGateway.GP.name())) {
            if (n.length() != 13) {
                return false;
            } else {
                return n.startsWith("88017") || n.startsWith("88013");
            }
        } else if (op.equalsIgnoreCase(PaymentGateway.ROBI.name())) {
            if (n.length() != 13) {
                return false;
            } else if (n.startsWith("88018")) {
                return true;
            } else {
                return false;
            }
        } else if (op.equalsIgnoreCase(PaymentGateway.AIRTEL.name())) {
            if (n.length() != 13) {
                return false;
            } else if (n.startsWith("88016")) {
                return true;
            } else {
                return false;
            }
        } else if (op.equalsIgnoreCase(PaymentGateway.TELETALK.name())) {
            if (n.length() != 13) {
                return false;
            } else if (n.startsWith("88015")) {
                return true;
            } else {
                return false;
            }
        } else if (op.equalsIgnoreCase(PaymentGateway.BANGLALINK.name())) {
            if (n.length() != 13) {
                return false;
            } else {
                return n.startsWith("88019") || n.startsWith("88014");
            }
        } else
            if (op.equalsIgnoreCase(PaymentGateway.ZAIN.name())) {
            return n.startsWith("966058") || n.startsWith("966059")
                    || n.startsWith("96658") || n.startsWith("96659");
        } else if (op.equalsIgnoreCase(PaymentGateway.MOBILY.name())) {
            return n.startsWith("966054") || n.startsWith("966056")
                    || n.startsWith("96654") || n.startsWith("96656");
        } else if (op.equalsIgnoreCase(PaymentGateway.STC.name())) {
            return n.startsWith("966050") || n.startsWith("966053") || n.startsWith("966055")
                    || n.startsWith("96650") || n.startsWith("96653") || n.startsWith("96655");
        } else if (op.equalsIgnoreCase(PaymentGateway.DIGI.name())) {
            // Only a minimum length is enforced here, so a longer number starting with 601 also
            // passes.
            int numberLength = n.length();
            if(numberLength < 11) {
                return false;
            } else if (n.startsWith("601")) {
                return true;
            } else {
                return false;
            }
        } else if (op.equalsIgnoreCase(PaymentGateway.DHIRAAGU.name())) {
            int numberLength = n.length();
            if (numberLength != 10) {
                return false;
            } else if (n.startsWith("960")) {
                return true;
            } else {
                return false;
            }
        } else
            {
            return false;
        }
    }

    /**
     * Returns a lower-case constant name, or null. The 880 prefix groups are tested first in every
     * region, and the 966 groups only when CommonUtils.isSaudiRegion() is true. Length is never
     * checked, unlike in isNumberOfOperator. Example: outside both regions, "9607771234" gives the
     * isDhiraaguOperator constant's name, while "966551234567" gives null.
     */
    public static String getOperatorName(final String msisdn)
    {
        if (msisdn == null) {
            return null;
        }

        final String n = msisdn.replace("+", "");
        PaymentGateway gateway;

        if (n.startsWith("88017") || n.startsWith("88013")) {
            gateway = PaymentGateway.GP;
        } else if (n.startsWith("88018")) {
            gateway = PaymentGateway.ROBI;
        } else if (n.startsWith("88016")) {
            gateway = PaymentGateway.AIRTEL;
        } else if (n.startsWith("88015")) {
            gateway = PaymentGateway.TELETALK;
        } else if (n.startsWith("88019") || n.startsWith("88014")) {
            gateway = PaymentGateway.BANGLALINK;
        } else {
            // Each match in this block returns at once, so the first matching prefix group wins
            // and the checks below are skipped.
            if(CommonUtils.isSaudiRegion()) {
                // Operator Name based on matching operator prefix with Number Prefix
                if (n.startsWith("966058") || n.startsWith("966059") || n.startsWith("96658") || n.startsWith("96659")) {
                    gateway = PaymentGateway.ZAIN;
                    return gateway.name().toLowerCase();
                }
                if (n.startsWith("966054") || n.startsWith("966056") || n.startsWith("96654") || n.startsWith("96656")) {
                    gateway = PaymentGateway.MOBILY;
                    return gateway.name().toLowerCase();
                }
                if (n.startsWith("966050") || n.startsWith("966053") || n.startsWith("966055")
                        || n.startsWith("96650") || n.startsWith("96653") || n.startsWith("96655")) {
                    gateway = PaymentGateway.STC;
                    return gateway.name().toLowerCase();
                }
            }
            // In the Malaysia region every number left unmatched gets the isDigiOperator constant
            // without any prefix test, including one that starts with 960.
            if(CommonUtils.isMalaysiaRegion()) {
                gateway = PaymentGateway.DIGI;
            } else if (n.startsWith("960")) {
                gateway = PaymentGateway.DHIRAAGU;
            } else {
                return null;
            }
        }

        return gateway.name().toLowerCase();
    }

    /**
     * Parses a phone number for a region and checks it with the phone number library.
     *
     * @param phoneNumber The phone number to be checked.
     * @param region      The region used to parse the phone number.
     * @return The result of the check, or false if the number cannot be parsed.
     */
    public static boolean matchesPattern(final String phoneNumber, final String region)
    {
        // getInstance returns the library's shared instance, so no setup is needed per call.
        PhoneNumberUtil phoneNumberUtil = PhoneNumberUtil.getInstance();

        try {
            return phoneNumberUtil.isValidNumber(phoneNumberUtil.parse(phoneNumber, region));
        } catch (NumberParseException e) {
            return false;
        }
    }
}
