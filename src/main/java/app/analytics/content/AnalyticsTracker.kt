/*
 * Turns app interactions into named analytics events and user properties. Each track method builds
 * an Android Bundle of string, boolean and int parameters from its arguments, mostly from
 * PageInfo, UserInfo, ContentData and ExtraInfo. It then hands the bundle to dispatchEvent, which
 * forwards it to AnalyticsLogger.INSTANCE only when CommonUtils.isFirebaseReady() is true. Most
 * set methods go through dispatchUserProperty behind the same check. Status labels come from the
 * StateLabelsKt functions imported as AnalyticsLabels, which turn booleans into strings. The
 * object holds no fields, so its methods may be called in any order, and nullable inputs usually
 * just leave their keys out of the bundle.
 */
package app.analytics.content;

import android.app.Activity;
import android.os.Bundle;

import com.veltevia.ottandroidbuildvariant.analytics.model.ExtraInfo;
import com.veltevia.ottandroidbuildvariant.analytics.model.PageInfo;
import com.veltevia.ottandroidbuildvariant.analytics.model.PaymentInfo;
import com.veltevia.ottandroidbuildvariant.analytics.model.UserInfo;

import app.abtesting.CommonUtils;
import app.constants.Defaults;
import app.session.AppState;
import app.analytics.content.StateLabelsKt as AnalyticsLabels;

/**
 * Singleton with no stored state: nothing is cached between calls. Each event is built only from
 * the arguments passed in and, in trackLoggedInActiveUser, from the preferences read through
 * AppState at call time.
 */
object AnalyticsTracker {

    /**
     * Sends download_select_quality. The shared keys come first. screen_name and class_name are
     * always written. user_status and subscription_status are written only for a non-null
     * userInfo. The three content keys need contentData, and paid_status and b_medium need
     * extraInfo. video_quality is always put, as a null-valued key when quality is null.
     */
    fun trackDownloadQuality(pageInfo: PageInfo, userInfo: UserInfo?, contentData: ContentData?, quality: String?, extraInfo: ExtraInfo?) {
        val logMessage = "trackEventDownloadQuality() called with: pageInfo = $pageInfo, userInfo = $userInfo, contentData = $contentData, quality = $quality, extraInfo = $extraInfo"
        // apply runs the puts on the new Bundle and returns that same Bundle, so the finished
        // bundle is what gets assigned and dispatched.
        val bundle = Bundle().apply {
            putString("screen_name", pageInfo.screenName)
            putString("class_name", pageInfo.className)
            // let on a null receiver skips its block, so a missing user leaves both status keys
            // out rather than writing placeholder values.
            userInfo?.let {
                putString("user_status", AnalyticsLabels.loginStateLabel(it.isLoggedIn))
                putString("subscription_status", AnalyticsLabels.subscriptionLabel(it.isSubscribed))
            }
            contentData?.let {
                putString("content_id", it.contentId)
                putString("content_title", it.title)
                putString("program_title", it.programTitle)
            }
            extraInfo?.let {
                putBoolean("paid_status", it.isPaid)
                putString("b_medium", it.medium)
            }
            // Written after the optional blocks and outside any null check, so this key is present
            // in every download_select_quality event.
            putString("video_quality", quality)
        }
        dispatchEvent("download_select_quality", bundle)
    }

    /**
     * Builds the same bundle as trackDownloadQuality minus video_quality and sends it as
     * download_select. A change to the shared keys has to be repeated in each of these copies.
     */
    fun trackDownloadSelect(pageInfo: PageInfo, userInfo: UserInfo?, contentData: ContentData?, extraInfo: ExtraInfo?) {
        val logMessage = "trackEventDownloadSelect() called with: pageInfo = $pageInfo, userInfo = $userInfo, contentData = $contentData, extraInfo = $extraInfo"
        val bundle = Bundle().apply {
            putString("screen_name", pageInfo.screenName)
            putString("class_name", pageInfo.className)
            userInfo?.let {
                putString("user_status", AnalyticsLabels.loginStateLabel(it.isLoggedIn))
                putString("subscription_status", AnalyticsLabels.subscriptionLabel(it.isSubscribed))
            }
            contentData?.let {
                putString("content_id", it.contentId)
                putString("content_title", it.title)
                putString("program_title", it.programTitle)
            }
            extraInfo?.let {
                putBoolean("paid_status", it.isPaid)
                putString("b_medium", it.medium)
            }
        }
        dispatchEvent("download_select", bundle)
    }

    /**
     * Adds video_quality and network on top of the download_select keys. Both are put without a
     * check, so null inputs become null-valued keys instead of being omitted.
     */
    fun trackDownloadStart(pageInfo: PageInfo, userInfo: UserInfo?, contentData: ContentData?, quality: String?,
                           network: String?, downloadMode: String?, extraInfo: ExtraInfo?) {
        val logMessage = "trackEventDownloadStart() called with: pageInfo = $pageInfo, userInfo = $userInfo, contentData = $contentData, quality = $quality, network = $network, downloadMode = $downloadMode"
        val bundle = Bundle().apply {
            putString("screen_name", pageInfo.screenName)
            putString("class_name", pageInfo.className)
            userInfo?.let {
                putString("user_status", AnalyticsLabels.loginStateLabel(it.isLoggedIn))
                putString("subscription_status", AnalyticsLabels.subscriptionLabel(it.isSubscribed))
            }
            contentData?.let {
                putString("content_id", it.contentId)
                putString("content_title", it.title)
                putString("program_title", it.programTitle)
            }
            extraInfo?.let {
                putBoolean("paid_status", it.isPaid)
                putString("b_medium", it.medium)
            }
            putString("video_quality", quality)
            putString("network", network)
        }
        dispatchEvent("download_start", bundle)
    }

    /**
     * Single-key event. A null title is still sent as a content_title key holding null.
     */
    fun trackDownloadWatchNow(contentTitle: String?) {
        val logMessage = "trackEventDownloadWatchNow() called with: contentTitle = [$contentTitle]"
        val bundle = Bundle().apply {
            putString("content_title", contentTitle)
        }
        dispatchEvent("watch_now_popup", bundle)
    }

    /**
     * contentData is non-null here, so all four keys are always present. This group uses
     * content_type and content_owner in place of the program_title that the download events send.
     */
    fun trackFavorite(contentData: ContentData) {
        val logMessage = "trackEventFavorite: contentData = [$contentData]"
        val bundle = Bundle().apply {
            putString("content_id", contentData.contentId)
            putString("content_title", contentData.title)
            putString("content_type", contentData.contentType)
            putString("content_owner", contentData.owner)
        }
        dispatchEvent("favourite", bundle)
    }

    /**
     * Passes a null bundle rather than an empty one, so the logger gets no parameter object at all
     * for our_first_open.
     */
    fun trackOurFirstOpen() {
        dispatchEvent("our_first_open", null)
    }

    /**
     * Only user_status is taken from userInfo here, and no subscription status is sent. screenName
     * arrives as a plain string rather than through PageInfo, so class_name is never part of this
     * event.
     */
    fun trackFloatingCard(userInfo: UserInfo?, action: String?, cardText: String?, screenName: String?) {
        val logMessage = "trackEventFloatingCard() called with: userInfo = [$userInfo], action = [$action], cardText = [$cardText], screenName = [$screenName]"
        val bundle = Bundle().apply {
            userInfo?.let {
                putString("user_status", AnalyticsLabels.loginStateLabel(it.isLoggedIn))
            }
            putString("floating_card_action", action)
            putString("floating_card_text", cardText)
            putString("screen_name", screenName)
        }
        dispatchEvent("floating_card_click", bundle)
    }

    /**
     * The boolean action is turned into a connection_method string by entryMethodLabel. extraInfo
     * adds paid_status only, not b_medium.
     */
    fun trackInitiateConnectTv(pageInfo: PageInfo, userInfo: UserInfo?, action: Boolean, extraInfo: ExtraInfo?) {
        val logMessage = "trackEventInitiateConnectTv() called with: pageInfo = [$pageInfo], userInfo = [$userInfo], action = [$action], extraInfo = [$extraInfo]"
        val bundle = Bundle().apply {
            putString("screen_name", pageInfo.screenName)
            putString("class_name", pageInfo.className)
            userInfo?.let {
                putString("user_status", AnalyticsLabels.loginStateLabel(it.isLoggedIn))
                putString("subscription_status", AnalyticsLabels.subscriptionLabel(it.isSubscribed))
            }
            putString("connection_method", AnalyticsLabels.entryMethodLabel(action))
            extraInfo?.let {
                putBoolean("paid_status", it.isPaid)
            }
        }
        dispatchEvent("initiate_connect_tv", bundle)
    }

    fun trackLoggedInActiveUser(id: String?, dateTime: String?) {
        val logMessage = "trackEventLoggedInActiveUser() called with: id = [$id], dateTime = [$dateTime]"
        val bundle = Bundle().apply {
            // The id value is read from AppState.getPreferences().userId when the bundle is built.
            // datetime is sent as the caller passed it.
            putString("id", AppState.getPreferences().userId)
            putString("datetime", dateTime)
        }
        dispatchEvent("logged_in_active_user", bundle)
    }

    /**
     * Sends nothing for a null loginMethod, or for one equal to Defaults.anonymousUserName when
     * case is ignored. A method that matches that name in different capitals also returns early.
     */
    fun trackLogin(loginMethod: String?) {
        val logMessage = "trackEventLogin: loginMethod = [$loginMethod]"
        loginMethod?.let {
            if (it.equals(Defaults.anonymousUserName, true)) {
                // let is inline, so this return leaves trackLogin itself, not just the lambda, and
                // dispatchEvent is never reached.
                return
            }
            val bundle = Bundle().apply {
                putString("login_method", it)
            }
            dispatchEvent("login", bundle)
        }
    }

    /**
     * is_valid_msisdn and login_type are always present. button_text is put even when text is
     * null.
     */
    fun trackLoginInitiated(pageInfo: PageInfo, userInfo: UserInfo?, isValidMsisdn: Boolean, text: String?,
                            loginType: String) {
        val logMessage = "trackEventLoginInitiated() called with: pageInfo = [$pageInfo], userInfo = [$userInfo], isValidMsisdn = [$isValidMsisdn], text = [$text], loginType = [$loginType]"
        val bundle = Bundle().apply {
            putString("screen_name", pageInfo.screenName)
            putString("class_name", pageInfo.className)
            userInfo?.let {
                putString("user_status", AnalyticsLabels.loginStateLabel(it.isLoggedIn))
                putString("subscription_status", AnalyticsLabels.subscriptionLabel(it.isSubscribed))
            }
            putBoolean("is_valid_msisdn", isValidMsisdn)
            putString("button_text", text)
            putString("login_type", loginType)
        }
        dispatchEvent("login_initiated", bundle)
    }

    /**
     * Sends an empty Bundle, unlike trackOurFirstOpen, which passes null.
     */
    fun trackLogout() {
        dispatchEvent("logout", Bundle())
    }

    /**
     * Positions of zero or below are left out. Position 3 adds option_position 3, while 0 or -1
     * sends option_name alone.
     */
    fun trackNavDrawer(option: String?, position: Int) {
        val logMessage = "trackEventNavDrawer() called with: option = [$option], position = [$position]"
        val bundle = Bundle().apply {
            putString("option_name", option)
            if (position > 0) {
                putInt("option_position", position)
            }
        }
        dispatchEvent("hamburger_menu_options_click", bundle)
    }

    /**
     * With a null userInfo the hamburger_menu_click event carries an empty bundle.
     */
    fun trackNavDrawerOpenClose(userInfo: UserInfo?, isToOpen: Boolean) {
        val logMessage = "trackEventNavDrawerOpenClose() called with: userInfo = [$userInfo], isToOpen = [$isToOpen]"
        val bundle = Bundle().apply {
            userInfo?.let {
                putString("user_status", AnalyticsLabels.loginStateLabel(it.isLoggedIn))
                putString("subscription_status", AnalyticsLabels.subscriptionLabel(it.isSubscribed))
            }
        }
        dispatchEvent("hamburger_menu_click", bundle)
    }

    /**
     * Content keys come from extraInfo.contentData rather than a separate ContentData argument.
     * They appear only when extraInfo and its contentData are both non-null.
     */
    fun trackOurScreenClick(pageInfo: PageInfo, userInfo: UserInfo?, action: String?, extraInfo: ExtraInfo?, buttonText: String?) {
        val logMessage = "trackEventOurScreenClick() called with: pageInfo = [$pageInfo], userInfo = [$userInfo], action = [$action], extraInfo = [$extraInfo]"
        val bundle = Bundle().apply {
            putString("screen_name", pageInfo.screenName)
            putString("class_name", pageInfo.className)
            userInfo?.let {
                putString("user_status", AnalyticsLabels.loginStateLabel(it.isLoggedIn))
                putString("subscription_status", AnalyticsLabels.subscriptionLabel(it.isSubscribed))
            }
            putString("our_screen_click_action", action)
            extraInfo?.let {
                putBoolean("paid_status", it.isPaid)
                // The null check decides whether the three keys are written at all. The safe calls
                // inside read contentData again, so a value that is null on that second read would
                // be stored as null keys.
                if (it.contentData != null) {
                    putString("content_id", it.contentData?.contentId)
                    putString("content_title", it.contentData?.title)
                    putString("program_title", it.contentData?.programTitle)
                }
            }
            // isNullOrEmpty treats null and "" the same way, so an empty label leaves button_text
            // out entirely rather than sending a blank string.
            if (!buttonText.isNullOrEmpty()) {
                putString("button_text", buttonText)
            }
        }
        dispatchEvent("our_screen_click", bundle)
    }

    /**
     * screenName and className arrive as separate strings instead of a PageInfo. screenName is
     * non-null, so screen_name is always set, while class_name may carry null.
     */
    fun trackOurScreenView(screenName: String, className: String?, userInfo: UserInfo?, extraInfo: ExtraInfo?) {
        val logMessage = "trackEventOurScreenView() called with: screenName = [$screenName], className = [$className], userInfo = [$userInfo]"
        val bundle = Bundle().apply {
            putString("screen_name", screenName)
            putString("class_name", className)
            userInfo?.let {
                putString("user_status", AnalyticsLabels.loginStateLabel(it.isLoggedIn))
                putString("subscription_status", AnalyticsLabels.subscriptionLabel(it.isSubscribed))
            }
            extraInfo?.let {
                putBoolean("paid_status", it.isPaid)
                if (it.contentData != null) {
                    putString("content_id", it.contentData?.contentId)
                    putString("content_title", it.contentData?.title)
                    putString("program_title", it.contentData?.programTitle)
                }
            }
        }
        // Sends our_screen_view, the same keys as our_screen_click minus the click action and
        // button text.
        dispatchEvent("our_screen_view", bundle)
    }

    fun trackHomePage() {
        // Sends an empty Bundle, the same as trackLogout and trackUnsubscribe.
        dispatchEvent("page_home", Bundle())
    }

    /**
     * Package fields come from the required PaymentInfo and are always present. cfa_user_id is the
     * only key taken from the user, and it is left out for a null userInfo.
     */
    fun trackPaymentInitiated(userInfo: UserInfo?, paymentInfo: PaymentInfo, medium: String?) {
        val logMessage = "trackEventPaymentInitiated() called with: userInfo = [$userInfo], paymentInfo = [$paymentInfo], medium = [$medium]"
        val bundle = Bundle().apply {
            userInfo?.let {
                putString("cfa_user_id", it.userId)
            }
            putString("package_id", paymentInfo.packId)
            putString("package_title", paymentInfo.packTitle)
            putString("package_keyword", paymentInfo.packKeyword)
            putString("payment_gateway", paymentInfo.gateway)
            putString("b_medium", medium)
        }
        dispatchEvent("payment_initiated", bundle)
    }

    fun trackSearch(text: String?) {
        val logMessage = "trackEventSearch: text = [$text]"
        val bundle = Bundle().apply {
            // The search text is sent as given under search_term, with no trimming or empty check.
            putString("search_term", text)
        }
        dispatchEvent("search", bundle)
    }

    /**
     * page is sent under category_name. cfa_user_id and user_status appear together or not at all,
     * depending on userInfo.
     */
    fun trackSearchBarClicked(userInfo: UserInfo?, page: String?) {
        val logMessage = "trackEventSearchBarClicked() called with: userInfo = [$userInfo], page = [$page]"
        val bundle = Bundle().apply {
            userInfo?.let {
                putString("cfa_user_id", it.userId)
                putString("user_status", AnalyticsLabels.loginStateLabel(it.isLoggedIn))
            }
            putString("category_name", page)
        }
        dispatchEvent("search_bar_clicked", bundle)
    }

    /**
     * Sends the same four content keys as trackSelectContent, plus category_name taken from page.
     */
    fun trackSearchSelectContent(contentData: ContentData, page: String?) {
        val logMessage = "trackEventSearchSelectContent() called with: contentData = [$contentData], page = [$page]"
        val bundle = Bundle().apply {
            putString("content_id", contentData.contentId)
            putString("content_title", contentData.title)
            putString("content_type", contentData.contentType)
            putString("content_owner", contentData.owner)
            putString("category_name", page)
        }
        dispatchEvent("search_select_content", bundle)
    }

    fun trackSelectContent(contentData: ContentData) {
        val logMessage = "trackEventSelectContent: contentData = [$contentData]"
        val bundle = Bundle().apply {
            putString("content_id", contentData.contentId)
            putString("content_title", contentData.title)
            putString("content_type", contentData.contentType)
            putString("content_owner", contentData.owner)
        }
        dispatchEvent("select_content", bundle)
    }

    fun trackSelectLanguage(language: String?) {
        val logMessage = "trackEventSelectLanguage() called with: language = [$language]"
        val bundle = Bundle().apply {
            putString("selected_language", language)
        }
        dispatchEvent("select_language", bundle)
    }

    /**
     * Sends only for a non-null, logged-in user. takeIf returns null otherwise, so the let block
     * and its dispatch are skipped. Because of that filter, user_status is always built from a
     * true isLoggedIn.
     */
    fun trackSelectPreference(pageInfo: PageInfo, userInfo: UserInfo?, isPaid: Boolean, isSelect: Boolean, contentData: ContentData) {
        val logMessage = "trackEventSelectPreference() called with: pageInfo = [$pageInfo], userInfo = [$userInfo], isPaid = [$isPaid], isSelect = [$isSelect], contentData = [$contentData]"
        userInfo?.takeIf { it.isLoggedIn }?.let {
            val bundle = Bundle().apply {
                putString("screen_name", pageInfo.screenName)
                putString("class_name", pageInfo.className)
                putString("user_status", AnalyticsLabels.loginStateLabel(it.isLoggedIn))
                putString("subscription_status", AnalyticsLabels.subscriptionLabel(it.isSubscribed))
                // selectionLabel turns isSelect into the pref_type string, so selecting and
                // deselecting share the single event name select_preference.
                putString("pref_type", AnalyticsLabels.selectionLabel(isSelect))
                putString("content_id", contentData.contentId)
                putString("content_title", contentData.title)
                putString("program_title", contentData.programTitle)
                // paid_status comes from the isPaid argument here, not from an ExtraInfo as in the
                // other content events.
                putBoolean("paid_status", isPaid)
            }
            dispatchEvent("select_preference", bundle)
        }
    }

    /**
     * The origin id goes under content_page and the chosen id under selected_content.
     */
    fun trackSelectRecommendation(originId: String?, recommendedId: String?) {
        val logMessage = "trackEventSelectRecommendation: originId = [$originId], recommendedId = [$recommendedId]"
        val bundle = Bundle().apply {
            putString("content_page", originId)
            putString("selected_content", recommendedId)
        }
        dispatchEvent("recommendation_content_click", bundle)
    }

    /**
     * The message is sent as given under chat_message. Nothing here limits its length or filters
     * its content.
     */
    fun trackSendChat(roomName: String?, message: String?) {
        val logMessage = "trackEventSendChat() called with: roomName = [$roomName], message = [$message]"
        val bundle = Bundle().apply {
            putString("chatroom_name", roomName)
            putString("chat_message", message)
        }
        dispatchEvent("send_chat", bundle)
    }

    /**
     * Combines the extraInfo content keys of trackOurScreenClick with b_medium. comment_text
     * follows the same rule as button_text there and is dropped when null or empty.
     */
    fun trackSendComment(pageInfo: PageInfo, userInfo: UserInfo?, extraInfo: ExtraInfo?, commentText: String?) {
        val logMessage = "trackEventSendComment() called with: pageInfo = $pageInfo, userInfo = $userInfo, extraInfo = $extraInfo, commentText = $commentText"
        val bundle = Bundle().apply {
            putString("screen_name", pageInfo.screenName)
            putString("class_name", pageInfo.className)
            userInfo?.let {
                putString("user_status", AnalyticsLabels.loginStateLabel(it.isLoggedIn))
                putString("subscription_status", AnalyticsLabels.subscriptionLabel(it.isSubscribed))
            }
            extraInfo?.let {
                putBoolean("paid_status", it.isPaid)
                putString("b_medium", it.medium)
                if (it.contentData != null) {
                    putString("content_id", it.contentData?.contentId)
                    putString("content_title", it.contentData?.title)
                    putString("program_title", it.contentData?.programTitle)
                }
            }
            if (!commentText.isNullOrEmpty()) {
                putString("comment_text", commentText)
            }
        }
        dispatchEvent("send_comment", bundle)
    }

    /**
     * user_status is taken as a ready-made string instead of being built from UserInfo, and
     * platform is always the fixed value android.
     */
    fun trackLiveTvShare(programTitle: String?, userStatus: String?) {
        val bundle = Bundle().apply {
            putString("program_title", programTitle)
            putString("user_status", userStatus)
            putString("platform", "android")
        }
        dispatchEvent("live_tv_share", bundle)
    }

    /**
     * Follows trackLiveTvShare but identifies the item by content_id and content_title instead of
     * program_title.
     */
    fun trackVodShare(contentTitle: String?, contentId: String?, userStatus: String?) {
        val bundle = Bundle().apply {
            putString("content_id", contentId)
            putString("content_title", contentTitle)
            putString("user_status", userStatus)
            putString("platform", "android")
        }
        dispatchEvent("vod_share", bundle)
    }

    /**
     * Carries package_id, package_keyword, payment_gateway and b_medium. package_title, which
     * trackPaymentInitiated sends, is not part of this bundle.
     */
    fun trackSubscribe(userInfo: UserInfo?, paymentInfo: PaymentInfo, medium: String?) {
        val logMessage = "trackEventSubscribe() called with: userInfo = [$userInfo], paymentInfo = [$paymentInfo], medium = [$medium]"
        val bundle = Bundle().apply {
            putString("package_id", paymentInfo.packId)
            putString("package_keyword", paymentInfo.packKeyword)
            putString("payment_gateway", paymentInfo.gateway)
            putString("b_medium", medium)
        }
        dispatchEvent("subscribe", bundle)
    }

    /**
     * platform is always android. The user keys depend on userInfo being non-null.
     */
    fun trackSubscriptionOption(userInfo: UserInfo?) {
        val logMessage = "trackEventSubscriptionOption() called with: userInfo = [$userInfo]"
        val bundle = Bundle().apply {
            userInfo?.let {
                putString("cfa_user_id", it.userId)
                putString("user_status", AnalyticsLabels.loginStateLabel(it.isLoggedIn))
            }
            putString("platform", "android")
        }
        dispatchEvent("click_on_subscription", bundle)
    }

    fun trackUnsubscribe() {
        dispatchEvent("unsubscribe", Bundle())
    }

    /**
     * Content keys come from extraInfo.contentData. b_medium is written after them inside the same
     * extraInfo block, so it is also absent when extraInfo is null. vote_type is always put.
     */
    fun trackUserVote(pageInfo: PageInfo, userInfo: UserInfo?, extraInfo: ExtraInfo?, voteType: String?) {
        val logMessage = "trackEventUserVote() called with: pageInfo = $pageInfo, userInfo = $userInfo, extraInfo = $extraInfo, voteType = $voteType"
        val bundle = Bundle().apply {
            putString("screen_name", pageInfo.screenName)
            putString("class_name", pageInfo.className)
            userInfo?.let {
                putString("user_status", AnalyticsLabels.loginStateLabel(it.isLoggedIn))
                putString("subscription_status", AnalyticsLabels.subscriptionLabel(it.isSubscribed))
            }
            extraInfo?.let {
                putBoolean("paid_status", it.isPaid)
                if (it.contentData != null) {
                    putString("content_id", it.contentData?.contentId)
                    putString("content_title", it.contentData?.title)
                    putString("program_title", it.contentData?.programTitle)
                }
                putString("b_medium", it.medium)
            }
            putString("vote_type", voteType)
        }
        dispatchEvent("vote", bundle)
    }

    /**
     * Only class_name is certain to be sent. With a null extraInfo or a null contentData, the
     * event carries class_name alone.
     */
    fun trackVodSeeMore(className: String?, extraInfo: ExtraInfo?) {
        val logMessage = "trackEventVodSeeMore() called with: className = $className, extraInfo = $extraInfo"
        val bundle = Bundle().apply {
            putString("class_name", className)
            extraInfo?.let {
                if (it.contentData != null) {
                    putString("content_id", it.contentData?.contentId)
                    putString("content_title", it.contentData?.title)
                    putString("program_title", it.contentData?.programTitle)
                }
            }
        }
        dispatchEvent("vod_details_seemore", bundle)
    }

    /**
     * Does not go through dispatchEvent. It checks CommonUtils.isFirebaseReady() itself and then
     * calls logScreen2 with the Activity, screen name and class name, so screen views use their
     * own logger call rather than a named event bundle.
     */
    fun trackScreen(activity: Activity, screenName: String, className: String, userInfo: UserInfo?, @Suppress("UNUSED_PARAMETER") extraInfo: ExtraInfo?) {
        if (!CommonUtils.isFirebaseReady()) {
            return
        }
        val logMessage = "trackScreen() called with: activity = [$activity], screenName = [$screenName], className = [$className], userInfo = [$userInfo]"
        AnalyticsLogger.INSTANCE.logScreen2(activity, screenName, className)
    }

    /**
     * Sends not_now_modal. The bundle is empty when userInfo is null.
     */
    fun trackNotNowButton(userInfo: UserInfo?) {
        val logMessage = "trackBackOrNotNowButton() called with: userInfo = [$userInfo]"
        val bundle = Bundle().apply {
            userInfo?.let {
                putString("cfa_user_id", it.userId)
                putString("user_status", AnalyticsLabels.loginStateLabel(it.isLoggedIn))
            }
        }
        dispatchEvent("not_now_modal", bundle)
    }

    /**
     * Same user keys as trackNotNowButton plus b_medium, which is written even when medium is
     * null.
     */
    fun trackBuyPremiumNowButton(userInfo: UserInfo?, medium: String?) {
        val logMessage = "trackBuyPremiumNowButton() called with: userInfo = [$userInfo], medium = [$medium]"
        val bundle = Bundle().apply {
            userInfo?.let {
                putString("cfa_user_id", it.userId)
                putString("user_status", AnalyticsLabels.loginStateLabel(it.isLoggedIn))
            }
            putString("b_medium", medium)
        }
        dispatchEvent("buy_premium_now_modal", bundle)
    }

    /**
     * Sends the same keys as trackLoginInitiated minus login_type, plus b_medium.
     */
    fun trackBeginPurchase(pageInfo: PageInfo, userInfo: UserInfo?, isValidMsisdn: Boolean, medium: String?, text: String?) {
        val logMessage = "trackEventBeginPurchase() called with: pageInfo = [$pageInfo], userInfo = [$userInfo], isValidMsisdn = [$isValidMsisdn], text = [$text]"
        val bundle = Bundle().apply {
            putString("screen_name", pageInfo.screenName)
            putString("class_name", pageInfo.className)
            userInfo?.let {
                putString("user_status", AnalyticsLabels.loginStateLabel(it.isLoggedIn))
                putString("subscription_status", AnalyticsLabels.subscriptionLabel(it.isSubscribed))
            }
            putBoolean("is_valid_msisdn", isValidMsisdn)
            putString("b_medium", medium)
            putString("button_text", text)
        }
        dispatchEvent("begin_purchase", bundle)
    }

    /**
     * Follows the trackNavDrawer rule: category_position is added only for positive positions. For
     * example, 2 is sent and 0 is not.
     */
    fun trackBottomNavigation(category: String?, position: Int) {
        val logMessage = "trackEventBottomNavigation() called with: category = [$category], position = [$position]"
        val bundle = Bundle().apply {
            putString("category_name", category)
            if (position > 0) {
                putInt("category_position", position)
            }
        }
        dispatchEvent("bottom_navigation_category_click", bundle)
    }

    fun trackChatLoginClicked(roomName: String?) {
        val logMessage = "trackEventChatLoginClicked() called with: roomName = [$roomName]"
        val bundle = Bundle().apply {
            putString("chatroom_name", roomName)
        }
        dispatchEvent("chat_login_clicked", bundle)
    }

    /**
     * isLiveTv and isVOD are independent booleans, so both, either or neither may be true.
     * user_device comes from UserInfo.device in place of subscription status.
     */
    fun trackChromeCast(userInfo: UserInfo?, isLiveTv: Boolean, isVOD: Boolean) {
        val logMessage = "trackEventChromeCast() called with: userInfo = [$userInfo], isLiveTv = [$isLiveTv], isVOD = [$isVOD]"
        val bundle = Bundle().apply {
            userInfo?.let {
                putString("user_status", AnalyticsLabels.loginStateLabel(it.isLoggedIn))
                putString("user_device", it.device)
            }
            putBoolean("is_live_tv", isLiveTv)
            putBoolean("is_vod", isVOD)
        }
        dispatchEvent("click_chromecast", bundle)
    }

    /**
     * Uses the same two flags as trackChromeCast but pairs them with subscription_status rather
     * than user_device.
     */
    fun trackPremiumContentClick(userInfo: UserInfo?, isLiveTv: Boolean, isVOD: Boolean) {
        val logMessage = "trackPremiumContentClick() called with: userInfo = [$userInfo], isLiveTv = [$isLiveTv], isVOD = [$isVOD]"
        val bundle = Bundle().apply {
            userInfo?.let {
                putString("user_status", AnalyticsLabels.loginStateLabel(it.isLoggedIn))
                putString("subscription_status", AnalyticsLabels.subscriptionLabel(it.isSubscribed))
            }
            putBoolean("is_live_tv", isLiveTv)
            putBoolean("is_vod", isVOD)
        }
        dispatchEvent("premium_content_click", bundle)
    }

    /**
     * selector_position is always written, zero and negative values included, unlike the position
     * keys of the navigation events.
     */
    fun trackContentSelector(contentData: ContentData, selectorName: String?, selectorPosition: Int,
                             isPremium: Boolean, screenName: String?) {
        val logMessage = "trackEventContentSelector: contentData = [$contentData]"
        val bundle = Bundle().apply {
            putString("content_id", contentData.contentId)
            putString("content_title", contentData.title)
            putString("screen_name", screenName)
            putString("selector_name", selectorName)
            putInt("selector_position", selectorPosition)
            putBoolean("is_premium", isPremium)
        }
        dispatchEvent("content_selector_content_click", bundle)
    }

    /**
     * Same user keys as the other discover events. With a null userInfo the discover event is sent
     * with an empty bundle.
     */
    fun trackDiscoverMenu(userInfo: UserInfo?) {
        val logMessage = "trackEventDiscoverMenu() called with: userInfo = [$userInfo]"

        val bundle = Bundle().apply {
            userInfo?.let {
                putString("user_status", AnalyticsLabels.loginStateLabel(it.isLoggedIn))
                putString("user_device", it.device)
            }
        }
        dispatchEvent("discover", bundle)
    }

    /**
     * A null type sends nothing. All four flags start false so every event carries the full set,
     * and the when then sets at most one of them to true, matching type with case ignored.
     * "Artist" gives show_all_artist true, while an unmatched value such as "genre" sends all four
     * as false.
     */
    fun trackDiscoverShowAll(userInfo: UserInfo?, type: String?) {
        val logMessage = "trackEventDiscoverShowAll() called with: userInfo = [$userInfo], type = [$type]"
        type ?: return

        val bundle = Bundle().apply {
            userInfo?.let {
                putString("user_status", AnalyticsLabels.loginStateLabel(it.isLoggedIn))
                putString("user_device", it.device)
            }
            putBoolean("show_all_all", false)
            putBoolean("show_all_artist", false)
            putBoolean("show_all_labels", false)
            putBoolean("show_all_channels", false)

            // The defaults must be written before this when, because a later putBoolean on the
            // same key replaces the earlier value.
            when {
                type.equals("artist", true) -> putBoolean("show_all_artist", true)
                type.equals("label", true) -> putBoolean("show_all_labels", true)
                type.equals("channel", true) -> putBoolean("show_all_channels", true)
                type.equals("all", true) -> putBoolean("show_all_all", true)
            }
        }
        dispatchEvent("discover_show_all", bundle)
    }


    /**
     * The event name depends on type, and only artist, label and channel, in any case, produce an
     * event. Any other value, "all" included, returns from the function, and the bundle already
     * built is dropped.
     */
    fun trackDiscoverType(userInfo: UserInfo?, type: String?) {
        val logMessage = "trackEventDiscoverType() called with: userInfo = [$userInfo], type = [$type]"
        type ?: return

        val bundle = Bundle().apply {
            userInfo?.let {
                putString("user_status", AnalyticsLabels.loginStateLabel(it.isLoggedIn))
                putString("user_device", it.device)
            }
        }
        val eventName = when {
            type.equals("artist", true) -> "discover_artist"
            type.equals("label", true) -> "discover_labels"
            type.equals("channel", true) -> "discover_channels"
            else -> return
        }
        dispatchEvent(eventName, bundle)
    }

    /**
     * Each matching branch adds a type-specific name key before yielding the event name. Type
     * "label" with sourceName X sends label_profile with label_name X. Unmatched types return
     * without sending.
     */
    fun trackDiscoverProfile(userInfo: UserInfo?, type: String?, sourceName: String?) {
        val logMessage = "trackEventDiscoverProfile() called with: userInfo = [$userInfo], type = [$type], sourceName = [$sourceName]"
        type ?: return

        val bundle = Bundle().apply {
            userInfo?.let {
                putString("user_status", AnalyticsLabels.loginStateLabel(it.isLoggedIn))
                putString("user_device", it.device)
            }
        }
        val eventName = when {
            type.equals("artist", true) -> {
                bundle.putString("artist_name", sourceName)
                "artist_profile"
            }
            type.equals("label", true) -> {
                bundle.putString("label_name", sourceName)
                "label_profile"
            }
            type.equals("channel", true) -> {
                bundle.putString("channel_name", sourceName)
                "channel_profile"
            }
            else -> return
        }
        dispatchEvent(eventName, bundle)
    }

    /**
     * downloaded_percentage is sent as the given int with no range check, so values outside 0 to
     * 100 pass through unchanged.
     */
    fun trackDownloadCancel(contentTitle: String?, fileSize: String?, downloadedPercentage: Int) {
        val logMessage = "trackEventDownloadCancel() called with: contentTitle = [$contentTitle], fileSize = [$fileSize], downloadedPercentage = [$downloadedPercentage]"

        val bundle = Bundle().apply {
            putString("content_title", contentTitle)
            putString("file_size", fileSize)
            putInt("downloaded_percentage", downloadedPercentage)
        }
        dispatchEvent("download_cancel", bundle)
    }

    fun trackDownloadDelete(userInfo: UserInfo?, contentTitle: String?) {
        val logMessage = "trackEventDownloadDelete() called with: userInfo = [$userInfo], contentTitle = [$contentTitle]"
        val bundle = Bundle().apply {
            userInfo?.let {
                putString("user_status", AnalyticsLabels.loginStateLabel(it.isLoggedIn))
                putString("subscription_status", AnalyticsLabels.subscriptionLabel(it.isSubscribed))
            }
            putString("content_title", contentTitle)
        }
        dispatchEvent("download_delete", bundle)
    }

    fun trackDownloadEnd(contentTitle: String?, fileSize: String?) {
        val logMessage = "trackEventDownloadEnd() called with: contentTitle = [$contentTitle], fileSize = [$fileSize]"
        val bundle = Bundle().apply {
            putString("content_title", contentTitle)
            putString("file_size", fileSize)
        }
        dispatchEvent("download_end", bundle)
    }

    /**
     * device_id goes out as a user property, not an event, and a null id is passed on as is.
     */
    fun setDeviceId(deviceId: String?) {
        val logMessage = "setDeviceId: deviceId = [$deviceId]"
        dispatchUserProperty("device_id", deviceId)
    }

    /**
     * A null id returns before any call. This calls AnalyticsLogger.INSTANCE.setUserId directly,
     * without the isFirebaseReady check that dispatchUserProperty performs.
     */
    fun setUserId(userId: String?) {
        val logMessage = "setUserId() called with: userId = [$userId]"
        userId ?: return
        AnalyticsLogger.INSTANCE.setUserId(userId)
    }

    /**
     * Boolean.toString gives "true" or "false", which is the string form the user property
     * receives.
     */
    fun setIsSubscribed(isSubscribed: Boolean) {
        val logMessage = "setIsSubscribed: isSubscribed = [$isSubscribed]"
        dispatchUserProperty("is_subscribed", isSubscribed.toString())
    }

    fun setIsSubscribedBefore(hasSubscribedBefore: Boolean) {
        val logMessage = "setIsSubscribedBefore: hasSubscribedBefore = [$hasSubscribedBefore]"
        dispatchUserProperty("has_subscribed_before", hasSubscribedBefore.toString())
    }

    fun setPackageSubscribedId(packageId: String?) {
        val logMessage = "setPackageSubscribedId: packageId = [$packageId]"
        dispatchUserProperty("package_id", packageId)
    }

    fun setPackageSubscribedKeyword(packageKeyword: String?) {
        val logMessage = "setPackageSubscribedKeyword: packageKeyword = [$packageKeyword]"
        dispatchUserProperty("package_keyword", packageKeyword)
    }

    /**
     * Sets three properties in order: is_subscribed to true, then package_id, then
     * package_keyword. Each one passes the readiness check on its own, so a change in readiness
     * partway through could apply only some of them.
     */
    fun setUserPropertiesWhenSubscribed(packageId: String?, packageKeyword: String?) {
        val logMessage = "setUserPropertiesWhenUserHasSubscription: packageId = [$packageId], packageKeyword = [$packageKeyword]"
        setIsSubscribed(true)
        setPackageSubscribedId(packageId)
        setPackageSubscribedKeyword(packageKeyword)
    }

    fun setUserPropertiesWhenLogin(msisdn: String?, userName: String?) {
        val logMessage = "setUserPropertiesWhenLogin: msisdn = [$msisdn], userName = [$userName]"
    }

    fun setUserPropertiesOnStart() {}

    /**
     * Counterpart of setUserPropertiesWhenSubscribed. It writes is_subscribed as false and the
     * literal not_set to both package properties instead of clearing them.
     */
    fun setUserPropertiesWhenLoggedOut() {
        setIsSubscribed(false)
        setPackageSubscribedId("not_set")
        setPackageSubscribedKeyword("not_set")
    }

    /**
     * The single exit for every track method except trackScreen. When
     * CommonUtils.isFirebaseReady() is false the event is dropped, not queued, so events sent
     * before readiness are lost. Otherwise the name and bundle go to
     * AnalyticsLogger.INSTANCE.logEvent unchanged.
     */
    fun dispatchEvent(eventName: String?, bundle: Bundle?) {
        if (!CommonUtils.isFirebaseReady()) {
            return
        }
        val logMessage = "dispatchEvent() called with: eventName = [$eventName], bundle = [$bundle]"
        AnalyticsLogger.INSTANCE.logEvent(eventName, bundle)
    }

    /**
     * Applies the same readiness gate to user properties. key and value are forwarded unchanged,
     * nulls included.
     */
    fun dispatchUserProperty(key: String?, value: String?) {
        if (!CommonUtils.isFirebaseReady()) {
            return
        }
        val logMessage = "dispatchUserProperty() called with: key = [$key], value = [$value]"
        AnalyticsLogger.INSTANCE.setUserProperty(key, value)
    }
}
