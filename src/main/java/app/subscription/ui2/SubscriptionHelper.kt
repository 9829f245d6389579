package app.subscription.ui2

import app.abtesting.FeatureFlags
import app.session.PaymentGateway
import app.session2.SessionState
import com.veltevia.ottandroidbuildvariant.subscription.model.ExtraParametersItem
import com.veltevia.ottandroidbuildvariant.subscription.model.PackageInfo
import com.veltevia.ottandroidbuildvariant.subscription.model.Parameters
import com.veltevia.ottandroidbuildvariant.subscription.model.subscription_info_response.SubscriptionInfoResponse
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date

/**
 * Subscription and payment gateway helpers.
 * All functions receive data as parameters.
 */
object SubscriptionHelper {

    // ==================== Payment Gateway Helpers ====================

    /**
     * Returns localized payment gateway name (Bengali).
     */
    fun getLocalizedGatewayName(gatewayName: String): String {
        // Matching ignores case. An unknown name is returned with its original casing.
        val gateway = gatewayName.lowercase()
        return when (gateway) {
            PaymentGateway.BKASH.name.lowercase() -> "বিকাশ"
            PaymentGateway.NAGAD.name.lowercase() -> "নগদ"
            PaymentGateway.GP.name.lowercase() -> "জিপি"
            PaymentGateway.ROBI.name.lowercase() -> "রবি"
            PaymentGateway.AIRTEL.name.lowercase() -> "\u098f\u09df\u09be\u09b0\u099f\u09c7\u09b2"
            PaymentGateway.TELETALK.name.lowercase() -> "টেলিটক"
            PaymentGateway.BANGLALINK.name.lowercase() -> "বাংলালিংক"
            else -> gatewayName
        }
    }

    fun toPaymentMethod(value: String?): PaymentMethod? = when {
        value == null -> null
        value.equals(PaymentGateway.BKASH.name, ignoreCase = true) -> PaymentMethod.BKASH
        value.equals(PaymentGateway.NAGAD.name, ignoreCase = true) -> PaymentMethod.NAGAD
        value.equals(PaymentGateway.STRIPE.name, ignoreCase = true) -> PaymentMethod.STRIPE
        value.equals(PaymentGateway.GOOGLE_PLAY.name, ignoreCase = true) -> PaymentMethod.GOOGLE_PLAY
        // Operator names are checked after the named gateways, so a specific gateway match always
        // wins. Any operator name maps to mobile balance.
        MobileOperator.entries.any { op -> value.equals(op.name, ignoreCase = true) } -> PaymentMethod.MOBILE_BALANCE
        else -> null
    }

    // ==================== Package Helpers ====================

    /**
     * Filters out TVOD packages from the list.
     */
    fun filterNonTvodPackages(packageList: List<PackageInfo>?): List<PackageInfo>? {
        // An empty input returns null rather than an empty list. The result can still be empty if
        // every package is TVOD.
        if (packageList.isNullOrEmpty()) return null
        return packageList.filterNot { it.isTvodPackage }
    }

    /**
     * Gets package type name based on package flags.
     */
    fun getPackageTypeName(isSvod: Boolean, isTvod: Boolean): String {
        // TVOD takes precedence when both flags are set. Example: (true, true) returns "tvod".
        return when {
            isTvod -> AccessType.TVOD.name.lowercase()
            isSvod -> AccessType.SVOD.name.lowercase()
            else -> AccessType.FREE.name.lowercase()
        }
    }

    /**
     * Finds TVOD package from list.
     */
    fun findTvodPackage(packageList: List<PackageInfo>?): PackageInfo? {
        if (packageList.isNullOrEmpty()) return null
        return packageList.find { it.isTvodPackage }
    }

    fun isAutoRenewable(name: String?, item: PackageInfo?): Boolean {
        // TVOD packages never auto-renew, whatever their gateway parameters say.
        if (item == null || item.isTvodPackage) return false
        val parameters = findParameters(name, item) ?: return false
        return parameters.isIsAutoRenewable
    }

    // ==================== Subscription Helpers ====================

    /**
     * Checks if user has other subscriptions.
     */
    fun hasOtherSubscriptions(subscriptionInfo: SubscriptionInfoResponse?): Boolean {
        // Both a null response and a null list count as no other subscriptions.
        return subscriptionInfo?.otherSubscriptions?.isNotEmpty() == true
    }

    /**
     * Sets user's active subscription status based on subscription info.
     */
    fun setSubscriptionActive(response: SubscriptionInfoResponse?) {
        // A null response or an empty otherSubscriptions list sets the flag to false. No other
        // field of the response affects it.
        SessionState.isSubscribed = hasOtherSubscriptions(response)
    }

    /**
     * Checks if user has active subscription.
     * Reads from SessionState.isSubscribed
     */
    fun isSubscriptionActive(): Boolean {
        return SessionState.isSubscribed
    }

    // ==================== Debug Helpers ====================

    /**
     * Checks if app is in debug mode.
     */
    fun isDebugMode(): Boolean {
        // Reads from FeatureFlags
        return FeatureFlags.download
    }

    // ==================== Payment Gateway Type Helpers ====================

    /**
     * Checks if the payment gateway is an Robi or Airtel gateway.
     */
    fun isRobiOrAirtel(paymentGateway: String?): Boolean {
        if (paymentGateway == null) return false
        if (paymentGateway.equals(PaymentGateway.ROBI.name, ignoreCase = true)) return true
        if (paymentGateway.equals(PaymentGateway.AIRTEL.name, ignoreCase = true)) return true
        return false
    }

    fun isTeletalk(paymentGateway: String?): Boolean {
        if (paymentGateway == null) return false
        return paymentGateway.equals(PaymentGateway.TELETALK.name, ignoreCase = true)
    }

    /**
     * Checks if the operator is a telco operator (Teletalk, Robi, Airtel).
     */
    fun isTelcoOperator(element: String?): Boolean {
        if (element == null) return false
        if (element.isEmpty()) return false
        val telcoOperators = arrayOf(
            PaymentGateway.TELETALK.name,
            PaymentGateway.ROBI.name,
            PaymentGateway.AIRTEL.name
        )
        // The comparison ignores case. A null or empty input returns false.
        telcoOperators.forEach { operator ->
            if (operator.equals(element, ignoreCase = true)) return true
        }
        return false
    }

    fun findParameters(paymentGateway: String?, packageInfo: PackageInfo?): Parameters? {
        if (paymentGateway == null || packageInfo == null) return null
        val extraParams = packageInfo.extraParameters
        if (extraParams.isNullOrEmpty()) return null
        // The first entry whose name matches case-insensitively wins. Null entries and null names
        // are skipped.
        return extraParams.find { it?.name?.equals(paymentGateway, ignoreCase = true) == true }?.parameters
    }

    fun getChargingId(paymentGateway: String?, extraParameters: List<ExtraParametersItem>?): String? {
        if (extraParameters == null) return null
        return try {
            // A null gateway matches no entry and returns null. Any exception while reading the
            // matched item is printed and also gives null.
            val item = extraParameters.firstOrNull { it?.name?.equals(paymentGateway, ignoreCase = true) == true }
                ?: return null
            item.parameters.chargingId
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    fun getServiceId(paymentGateway: String?, extraParameters: List<ExtraParametersItem>?): String? {
        if (extraParameters == null) return null
        return try {
            val item = extraParameters.firstOrNull { it?.name?.equals(paymentGateway, ignoreCase = true) == true }
                ?: return null
            item.parameters.serviceId
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    fun buildRobiAirtelPaymentUrl(
        packageInfo: PackageInfo,
        msisdn: String,
        operatorName: String
    ): String {
        // The charging id is looked up by the operator name among the package's extra parameters.
        val chargingId = getChargingId(operatorName, packageInfo.extraParameters)
        val url = app.network.ApiFactory.resolveUrl("http://consent.vendor.example/robiconsent.aspx?msisdn=$msisdn") +
                "&productID=$chargingId" +
                "&callBackUrl=" + app.network.ApiFactory.resolveUrl("http://vendor.example/app/status/redirection")
        return url
    }


    // ==================== Payment Method Availability Helpers ====================

    /**
     * Checks if Bkash is available in the payment gateways.
     */
    fun containsBkash(gateways: List<String>): Boolean {
        // Goes through toPaymentMethod, so gateway names match regardless of case.
        return gateways.any { toPaymentMethod(it) == PaymentMethod.BKASH }
    }

    /**
     * Checks if Nagad is available in the payment gateways.
     */
    fun containsNagad(gateways: List<String>): Boolean {
        return gateways.any { toPaymentMethod(it) == PaymentMethod.NAGAD }
    }

    /**
     * Checks if Google Play is available in the payment gateways.
     */
    fun containsGooglePlay(gateways: List<String>): Boolean {
        return gateways.any { toPaymentMethod(it) == PaymentMethod.GOOGLE_PLAY }
    }

    /**
     * Checks if Mobile Balance is available in the payment gateways.
     */
    fun containsMobileBalance(gateways: List<String>): Boolean {
        // Any mobile operator name in the list counts as mobile balance.
        return gateways.any { toPaymentMethod(it) == PaymentMethod.MOBILE_BALANCE }
    }

    /**
     * Formats a date string from "yyyy-MM-dd" to "dd MMMM, yyyy" format.
     */
    fun formatSimpleDate(dateTxt: String?): String? {
        if (dateTxt == null) return null
        // Formatters are created on each call because SimpleDateFormat instances are not
        // thread-safe.
        val originalFormat = SimpleDateFormat("yyyy-MM-dd")
        var date: Date? = null
        try {
            date = originalFormat.parse(dateTxt)
        } catch (e: ParseException) {
            e.printStackTrace()
        }
        val targetFormat = SimpleDateFormat("dd MMMM, yyyy")
        // Unparseable input returns null after printing the stack trace. The output month name
        // follows the default locale.
        val dateNew = targetFormat.format(date ?: return null)
        return dateNew
    }

    /**
     * Capitalizes the first letter of a string.
     */
    fun capitalizeFirst(text: String?): String {
        if (text.isNullOrEmpty()) return ""
        val lower = text.lowercase()
        // The whole string is lowercased first, so only the first letter stays capital. Example:
        // "bKASH" becomes "Bkash".
        return lower.substring(0, 1).uppercase() + lower.substring(1)
    }

}
