/* Stand-in for the app's backend (stubs/server): not part of the app. What the server keeps from what the
   app sends, in memory for the life of the process. Every method is synchronized: the server answers
   requests on several threads. */
package backend;

import com.google.gson.JsonObject;

import java.security.SecureRandom;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

final class State {
    static final long OTP_LIFETIME_MS = 5 * 60_000;
    static final int OTP_TRIES = 5;
    static final long DEVICE_CODE_LIFETIME_MS = 10 * 60_000;

    static final class User {
        final int id;
        final String msisdn;
        final String uuid = UUID.randomUUID().toString();
        final long createdAt = System.currentTimeMillis();
        String firstName, lastName, fullName, gender, birthDate, email;
        byte[] avatar;
        String avatarType;
        int avatarVersion;

        User(int id, String msisdn) {
            this.id = id;
            this.msisdn = msisdn;
        }
    }

    static final class Otp {
        final String code;
        final long expiresAt;
        int triesLeft = OTP_TRIES;

        Otp(String code, long expiresAt) {
            this.code = code;
            this.expiresAt = expiresAt;
        }
    }

    /** One entry of a user's favourites or history. */
    record Entry(String contentId, String contentType, long at) {
    }

    record Position(String user, String systemId, String platform, long duration, long at) {
    }

    static final class DeviceCode {
        final String deviceCode = UUID.randomUUID().toString();
        final String userCode;
        final String deviceName;
        final long expiresAt;
        String status = "pending"; // pending, granted, denied, used
        Integer userId;

        DeviceCode(String userCode, String deviceName, long expiresAt) {
            this.userCode = userCode;
            this.deviceName = deviceName;
            this.expiresAt = expiresAt;
        }
    }

    /** A payment started at a gateway; the gateways here never take the money, so it ends "unpaid". */
    static final class PaymentSession {
        final String id = UUID.randomUUID().toString();
        final int userId;
        final int packageId;
        final String gateway;
        final String successUrl, failedUrl;
        String status = "created";

        PaymentSession(int userId, int packageId, String gateway, String successUrl, String failedUrl) {
            this.userId = userId;
            this.packageId = packageId;
            this.gateway = gateway;
            this.successUrl = successUrl;
            this.failedUrl = failedUrl;
        }
    }

    private final SecureRandom random = new SecureRandom();
    private final Map<String, User> usersByMsisdn = new HashMap<>();
    private final Map<Integer, User> usersById = new HashMap<>();
    private final Map<String, Otp> otps = new HashMap<>();
    private final Map<String, String> lastCodes = new HashMap<>();
    private final Map<String, Long> anonymousClients = new HashMap<>();
    private final Map<Integer, LinkedHashMap<String, Entry>> favourites = new HashMap<>();
    private final Map<Integer, LinkedHashMap<String, Entry>> history = new HashMap<>();
    private final Map<String, Position> positions = new LinkedHashMap<>();
    private final Map<Integer, Map<String, String>> votes = new HashMap<>();
    private final Map<String, Map<Integer, Integer>> ratings = new HashMap<>();
    private final Map<Integer, List<String>> preferences = new HashMap<>();
    private final Map<String, DeviceCode> deviceCodes = new HashMap<>();
    private final Map<String, Integer> channelViews = new HashMap<>();
    private final Map<String, PaymentSession> payments = new HashMap<>();
    private final Map<Integer, List<JsonObject>> paidPayments = new HashMap<>();
    private final Map<Integer, JsonObject> subscriptions = new HashMap<>();
    private final Map<String, JsonObject> devices = new HashMap<>();
    private final Deque<JsonObject> logs = new ArrayDeque<>();
    private int nextUserId = 1001;

    // users and sign-in

    synchronized User userById(String id) {
        try {
            return id == null ? null : usersById.get(Integer.parseInt(id));
        } catch (NumberFormatException e) {
            return null;
        }
    }

    synchronized User userByMsisdn(String msisdn) {
        return usersByMsisdn.get(msisdn);
    }

    /** The user of this number, made on first sign-in; created tells which. */
    synchronized User signIn(String msisdn, boolean[] created) {
        User u = usersByMsisdn.get(msisdn);
        created[0] = u == null;
        if (u == null) {
            u = new User(nextUserId++, msisdn);
            usersByMsisdn.put(msisdn, u);
            usersById.put(u.id, u);
        }
        return u;
    }

    synchronized void rememberAnonymous(String clientId) {
        anonymousClients.putIfAbsent(clientId, System.currentTimeMillis());
    }

    /** A new 6-digit code for this number; it replaces any earlier one. */
    synchronized String newOtp(String msisdn) {
        String code = String.format(Locale.ROOT, "%06d", random.nextInt(1_000_000));
        otps.put(msisdn, new Otp(code, System.currentTimeMillis() + OTP_LIFETIME_MS));
        lastCodes.put(msisdn, code);
        return code;
    }

    /** True once for the right code within its lifetime and tries; the challenge is then used up. */
    synchronized boolean checkOtp(String msisdn, String code) {
        Otp otp = otps.get(msisdn);
        if (otp == null || System.currentTimeMillis() > otp.expiresAt || otp.triesLeft <= 0) {
            otps.remove(msisdn);
            return false;
        }
        if (otp.code.equals(code)) {
            otps.remove(msisdn);
            return true;
        }
        otp.triesLeft--;
        return false;
    }

    synchronized String lastCodeSentTo(String msisdn) {
        return lastCodes.get(msisdn);
    }

    // favourites and history: the newest first

    synchronized void addEntry(boolean favourite, int userId, String contentId, String contentType) {
        LinkedHashMap<String, Entry> list = (favourite ? favourites : history).computeIfAbsent(userId, k -> new LinkedHashMap<>());
        list.remove(contentId);
        list.put(contentId, new Entry(contentId, contentType, System.currentTimeMillis()));
    }

    synchronized boolean removeEntry(boolean favourite, int userId, String contentId) {
        LinkedHashMap<String, Entry> list = (favourite ? favourites : history).get(userId);
        return list != null && list.remove(contentId) != null;
    }

    synchronized List<Entry> entries(boolean favourite, int userId) {
        List<Entry> out = new ArrayList<>((favourite ? favourites : history).getOrDefault(userId, new LinkedHashMap<>()).values());
        java.util.Collections.reverse(out);
        return out;
    }

    // watch positions, keyed the way the app reads them back: platform:{platform}:user:{user}:movie:{systemId}

    static String positionKey(String platform, String user, String systemId) {
        return "platform:" + platform + ":user:" + user + ":movie:" + systemId;
    }

    synchronized void savePosition(String user, String systemId, String platform, long duration) {
        String key = positionKey(platform, user, systemId);
        positions.remove(key);
        positions.put(key, new Position(user, systemId, platform, duration, System.currentTimeMillis()));
    }

    synchronized Position position(String key) {
        return positions.get(key);
    }

    /** The user's positions, the newest first, one per content. */
    synchronized List<Position> positionsOf(String user) {
        List<Position> out = new ArrayList<>();
        Map<String, Boolean> seen = new HashMap<>();
        List<Position> all = new ArrayList<>(positions.values());
        java.util.Collections.reverse(all);
        for (Position p : all) if (p.user().equals(user) && seen.put(p.systemId(), true) == null) out.add(p);
        return out;
    }

    // votes and ratings

    synchronized String vote(int userId, String contentId) {
        return votes.getOrDefault(userId, Map.of()).getOrDefault(contentId, "NEUTRAL");
    }

    synchronized void setVote(int userId, String contentId, String action) {
        votes.computeIfAbsent(userId, k -> new HashMap<>()).put(contentId, action);
    }

    synchronized int likeCount(String contentId) {
        int n = 0;
        for (Map<String, String> v : votes.values()) if ("LIKE".equals(v.get(contentId))) n++;
        return n;
    }

    synchronized void rate(String contentId, int userId, int rating) {
        ratings.computeIfAbsent(contentId, k -> new HashMap<>()).put(userId, rating);
    }

    synchronized Integer ratingOf(String contentId, int userId) {
        return ratings.getOrDefault(contentId, Map.of()).get(userId);
    }

    synchronized double[] ratingSummary(String contentId) {
        Map<Integer, Integer> r = ratings.getOrDefault(contentId, Map.of());
        double sum = 0;
        for (int x : r.values()) sum += x;
        return new double[]{r.isEmpty() ? 0 : sum / r.size(), r.size()};
    }

    synchronized void setPreferences(int userId, List<String> contentIds) {
        preferences.put(userId, new ArrayList<>(contentIds));
    }

    synchronized List<String> preferences(int userId) {
        return new ArrayList<>(preferences.getOrDefault(userId, List.of()));
    }

    // connect TV: the TV asks for a code, the phone looks it up and grants it, the TV then gets a token

    synchronized DeviceCode newDeviceCode(String deviceName) {
        String userCode;
        do {
            userCode = String.format(Locale.ROOT, "%06d", random.nextInt(1_000_000));
        } while (deviceCodes.containsKey(userCode));
        DeviceCode c = new DeviceCode(userCode, deviceName, System.currentTimeMillis() + DEVICE_CODE_LIFETIME_MS);
        deviceCodes.put(userCode, c);
        return c;
    }

    synchronized DeviceCode deviceCode(String userCode) {
        DeviceCode c = userCode == null ? null : deviceCodes.get(userCode);
        if (c != null && System.currentTimeMillis() > c.expiresAt) {
            deviceCodes.remove(userCode);
            return null;
        }
        return c;
    }

    synchronized DeviceCode deviceCodeByDeviceCode(String deviceCode) {
        for (DeviceCode c : deviceCodes.values()) if (c.deviceCode.equals(deviceCode)) return deviceCode(c.userCode);
        return null;
    }

    // live channels

    synchronized void countChannelView(String slug) {
        channelViews.merge(slug, 1, Integer::sum);
    }

    synchronized int channelViews(String slug) {
        return channelViews.getOrDefault(slug, 0);
    }

    // billing: what a user has paid for; nothing here takes money, so these stay empty

    synchronized JsonObject subscription(int userId) {
        // No method in this class ever adds to subscriptions, so this gives null for every user.
        return subscriptions.get(userId);
    }

    synchronized List<JsonObject> paidPayments(int userId) {
        // paidPayments is never filled in this class either, so this always gives an empty list.
        return new ArrayList<>(paidPayments.getOrDefault(userId, List.of()));
    }

    synchronized PaymentSession newPayment(int userId, int packageId, String gateway, String successUrl, String failedUrl) {
        PaymentSession p = new PaymentSession(userId, packageId, gateway, successUrl, failedUrl);
        payments.put(p.id, p);
        return p;
    }

    synchronized PaymentSession payment(String id) {
        return payments.get(id);
    }

    // devices, analytics and error logs

    synchronized void putDevice(String key, JsonObject value) {
        devices.put(key, value);
    }

    synchronized JsonObject device(String key) {
        return devices.get(key);
    }

    synchronized void log(JsonObject entry) {
        logs.addLast(entry);
        while (logs.size() > 500) logs.removeFirst();
    }

    synchronized List<JsonObject> logs() {
        return new ArrayList<>(logs);
    }
}
