/*
 * Query parameter names read by the UTM getters in DeepLinkUtils.
 */
package app.deeplink;

public class UtmParams {

    public static String utmCampaign = "utm_campaign";
    public static String utmSource = "utm_source";
    public static String utmMedium = "utm_medium";

}
