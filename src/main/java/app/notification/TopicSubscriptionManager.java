/*
 * Keeps Firebase Cloud Messaging topic subscriptions in line with the user's state through a
 * lazily created shared instance. Each apply method subscribes to the topic for one state and
 * unsubscribes from the topics that conflict with it. UserSegment constant names serve as the
 * topic strings.
 */
package app.notification;

import com.google.firebase.messaging.FirebaseMessaging;

import app.abtesting.CommonUtils;

/**
 * Manages Firebase messaging topic subscriptions.
 * Uses UserSegment enum for topic names.
 */
public class TopicSubscriptionManager {

    public static TopicSubscriptionManager instance;

    /**
     * Synchronized so that concurrent first calls create only one instance.
     */
    public static synchronized TopicSubscriptionManager getInstance() {
        if (instance == null) {
            instance = new TopicSubscriptionManager();
        }
        return instance;
    }

    public void applyAnonymousTopics() {
        // When Firebase is not ready the call changes nothing and is not retried.
        if (CommonUtils.isFirebaseReady()) {
            FirebaseMessaging.getInstance().subscribeToTopic(UserSegment.user_anonymous.name());
            FirebaseMessaging.getInstance().unsubscribeFromTopic(UserSegment.user_logged_in.name());
            // user_unsubscribed is left untouched here.
            FirebaseMessaging.getInstance().unsubscribeFromTopic(UserSegment.user_subscribed.name());
        }
    }

    public void applyLoggedInTopics() {
        if (CommonUtils.isFirebaseReady()) {
            FirebaseMessaging.getInstance().subscribeToTopic(UserSegment.user_logged_in.name());
            FirebaseMessaging.getInstance().unsubscribeFromTopic(UserSegment.user_anonymous.name());
        }
    }

    public void applySubscribedTopics() {
        if (CommonUtils.isFirebaseReady()) {
            FirebaseMessaging.getInstance().subscribeToTopic(UserSegment.user_subscribed.name());
            // Joining user_logged_in too keeps a subscriber in the logged-in audience even without
            // an earlier applyLoggedInTopics call.
            FirebaseMessaging.getInstance().subscribeToTopic(UserSegment.user_logged_in.name());
            FirebaseMessaging.getInstance().unsubscribeFromTopic(UserSegment.user_anonymous.name());
            FirebaseMessaging.getInstance().unsubscribeFromTopic(UserSegment.user_unsubscribed.name());
        }
    }

    public void applyUnsubscribedTopics() {
        if (CommonUtils.isFirebaseReady()) {
            FirebaseMessaging.getInstance().subscribeToTopic(UserSegment.user_unsubscribed.name());
            FirebaseMessaging.getInstance().unsubscribeFromTopic(UserSegment.user_subscribed.name());
        }
    }
}
