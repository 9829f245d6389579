/* Stand-in for the app's backend (stubs/server): not part of the app. Comments and live chat: the chat
   accounts (REST under /auth/api/chat) and the chat server the app speaks to over a WebSocket at
   /websocket, in the DDP frames it sends and parses: connect, ping/pong, the methods login, rooms/get,
   createChannel, joinRoom, loadHistory, sendMessage, updateMessage, deleteMessage, logout, and the
   subscription stream-room-messages. A method's reply is "result" (with "result" only when the method
   returns a value) followed by "updated"; a login is preceded by "added" (the user). */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;
import okhttp3.mockwebserver.MockResponse;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.time.Instant;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.HexFormat;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

final class Chat {
    static final class ChatUser {
        final String id, username, name, password;

        ChatUser(String id, String username, String name, String password) {
            this.id = id;
            this.username = username;
            this.name = name;
            this.password = password;
        }

        JsonObject ref() {
            return Json.obj("_id", id, "username", username, "name", name);
        }
    }

    static final class Room {
        final String id = UUID.randomUUID().toString().replace("-", "").substring(0, 17);
        final String name, fname;
        final ChatUser owner;
        final boolean readOnly;
        final long createdAt = System.currentTimeMillis();
        long updatedAt = createdAt;
        final Set<String> members = new LinkedHashSet<>();
        final List<JsonObject> messages = new ArrayList<>();
        final Map<Session, String> subscribers = new LinkedHashMap<>();

        Room(String name, String fname, ChatUser owner, boolean readOnly) {
            this.name = name;
            this.fname = fname;
            this.owner = owner;
            this.readOnly = readOnly;
            members.add(owner.id);
        }
    }

    private final Backend backend;
    private final SecureRandom random = new SecureRandom();
    private final Map<String, ChatUser> users = new HashMap<>();
    private final Map<Integer, ChatUser> usersOfAppUsers = new HashMap<>();
    private final Map<String, Room> rooms = new LinkedHashMap<>();
    private final Set<Session> sessions = new LinkedHashSet<>();

    Chat(Backend backend) {
        this.backend = backend;
        JsonObject robot = Json.child(Json.child(backend.catalogue.data, "chat"), "robot");
        ChatUser r = new ChatUser(Json.str(robot, "id"), Json.str(robot, "username"), Json.str(robot, "name"), Json.str(robot, "password"));
        users.put(r.id, r);
        // one public room per live channel, named by its slug (the live chat picks the room of that name)
        for (JsonObject ch : backend.catalogue.channels) addRoom(new Room(Json.str(ch, "slug"), Json.str(ch, "name"), r, false));
    }

    private void addRoom(Room room) {
        rooms.put(room.id, room);
    }

    void register(Router r) {
        r.get("/auth/api/chat/user/info", req -> UserRoutes.guard(req, () -> chatLogin(req)));
        r.get("/auth/api/chat/user/register", req -> UserRoutes.guard(req, () -> chatRegister(req)));
        r.get("/auth/api/chat/channels", req -> UserRoutes.guard(req, this::channels));
        r.get("/websocket", req -> new MockResponse().withWebSocketUpgrade(new Session()));
    }

    synchronized void closeAll() {
        for (Session s : new ArrayList<>(sessions)) if (s.socket != null) s.socket.close(1001, "server stopping");
    }

    // REST: the chat account of the signed-in user

    private synchronized MockResponse chatLogin(Req req) {
        ChatUser u = usersOfAppUsers.get(req.user.id);
        if (u == null) return Http.json(404, Json.obj("success", false, "message", "User not registered")).setStatus("HTTP/1.1 404 Not Found");
        return Http.json(Json.obj("id", u.id, "username", u.username, "password", base64(u.password)));
    }

    private synchronized MockResponse chatRegister(Req req) {
        if (usersOfAppUsers.containsKey(req.user.id))
            return Http.json(400, Json.obj("success", false, "error", "Username is already in use", "errorType", "error-field-unavailable",
                    "details", Json.obj("method", "registerUser", "field", "username")));
        String name = req.user.fullName != null && !req.user.fullName.isEmpty() ? req.user.fullName : "Viewer " + req.user.id;
        // a chat name of its own: the phone number stays private
        ChatUser u = new ChatUser(UUID.randomUUID().toString().replace("-", "").substring(0, 17), "viewer" + req.user.id, name, newPassword());
        users.put(u.id, u);
        usersOfAppUsers.put(req.user.id, u);
        String now = Instant.now().toString();
        return Http.json(Json.obj("success", true, "password", base64(u.password), "user", Json.obj("_id", u.id, "username", u.username,
                "name", u.name, "type", "user", "active", true, "status", "offline", "roles", List.of("user"), "createdAt", now, "_updatedAt", now)));
    }

    private synchronized MockResponse channels() {
        JsonArray list = new JsonArray();
        for (Room room : rooms.values())
            list.add(Json.obj("_id", room.id, "name", room.name, "fname", room.fname, "t", "c", "msgs", room.messages.size(),
                    "usersCount", room.members.size(), "u", room.owner.ref(), "ro", room.readOnly, "default", false, "sysMes", true,
                    "ts", Instant.ofEpochMilli(room.createdAt).toString(), "_updatedAt", Instant.ofEpochMilli(room.updatedAt).toString()));
        return Http.json(Json.obj("channels", list, "count", list.size(), "offset", 0, "total", list.size(), "success", true));
    }

    private String newPassword() {
        String letters = "abcdefghijkmnpqrstuvwxyzABCDEFGHJKLMNPQRSTUVWXYZ23456789";
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < 16; i++) sb.append(letters.charAt(random.nextInt(letters.length())));
        return sb.toString();
    }

    static String base64(String s) {
        return Base64.getEncoder().encodeToString(s.getBytes(StandardCharsets.UTF_8));
    }

    static String sha256Hex(String s) {
        try {
            return HexFormat.of().formatHex(MessageDigest.getInstance("SHA-256").digest(s.getBytes(StandardCharsets.UTF_8)));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    static JsonObject date(long ms) {
        return Json.obj("$date", ms);
    }

    private JsonObject roomJson(Room room) {
        JsonObject last = room.messages.isEmpty() ? null : room.messages.get(room.messages.size() - 1);
        return Json.obj("_id", room.id, "name", room.name, "fname", room.fname, "t", "c", "usersCount", room.members.size(),
                "msgs", room.messages.size(), "u", room.owner.ref(), "ro", room.readOnly, "default", false, "sysMes", true,
                "_updatedAt", date(room.updatedAt), "lastMessage", last);
    }

    private Room roomByName(String name) {
        for (Room room : rooms.values()) if (room.name.equals(name)) return room;
        return null;
    }

    // the WebSocket: one Session per connection

    final class Session extends WebSocketListener {
        WebSocket socket;
        ChatUser user;

        @Override
        public void onOpen(WebSocket webSocket, Response response) {
            socket = webSocket;
            synchronized (Chat.this) {
                sessions.add(this);
            }
        }

        @Override
        public void onMessage(WebSocket webSocket, String text) {
            JsonObject frame = Json.parse(text);
            String msg = Json.str(frame, "msg");
            if (msg == null) return;
            synchronized (Chat.this) {
                switch (msg) {
                    // The client's version and support fields are never read: this stub answers
                    // every connect with connected, whereas a DDP server replies failed, naming a
                    // version it supports, when it cannot speak any version the client offers.
                    case "connect" -> send(Json.obj("msg", "connected", "session", UUID.randomUUID().toString()));
                    case "ping" -> send(Json.obj("msg", "pong", "id", Json.str(frame, "id")));
                    case "method" -> method(Json.str(frame, "id"), Json.str(frame, "method"), frame.get("params"));
                    case "sub" -> subscribe(Json.str(frame, "id"), Json.str(frame, "name"), frame.get("params"));
                    case "unsub" -> {
                        // The id in the unsub frame is not matched against any subscription, so
                        // this stub drops every room subscription of the session at once, whereas
                        // under DDP an unsub ends only the subscription that was started with that
                        // id.
                        for (Room room : rooms.values()) room.subscribers.remove(this);
                        send(Json.obj("msg", "nosub", "id", Json.str(frame, "id")));
                    }
                    default -> {
                    }
                }
            }
        }

        @Override
        public void onClosing(WebSocket webSocket, int code, String reason) {
            webSocket.close(1000, null);
            end();
        }

        @Override
        public void onClosed(WebSocket webSocket, int code, String reason) {
            end();
        }

        @Override
        public void onFailure(WebSocket webSocket, Throwable t, Response response) {
            end();
        }

        private void end() {
            synchronized (Chat.this) {
                sessions.remove(this);
                for (Room room : rooms.values()) room.subscribers.remove(this);
            }
        }

        void send(JsonObject frame) {
            if (socket != null) socket.send(Json.GSON.toJson(frame));
        }

        private void reply(String id, JsonElement result) {
            send(Json.obj("msg", "result", "id", id, "result", result));
            send(Json.obj("msg", "updated", "methods", List.of(id == null ? "" : id)));
        }

        private void fail(String id, String error, String reason) {
            send(Json.obj("msg", "result", "id", id, "error", Json.obj("error", error, "reason", reason,
                    "message", reason + " [" + error + "]", "errorType", "Meteor.Error", "isClientSafe", true)));
        }

        private void method(String id, String name, JsonElement paramsElement) {
            JsonArray params = paramsElement != null && paramsElement.isJsonArray() ? paramsElement.getAsJsonArray() : new JsonArray();
            if ("login".equals(name)) {
                login(id, params);
                return;
            }
            if (user == null) {
                fail(id, "error-invalid-user", "Log in first");
                return;
            }
            switch (name == null ? "" : name) {
                case "logout" -> {
                    user = null;
                    reply(id, null);
                }
                case "rooms/get" -> {
                    JsonArray update = new JsonArray();
                    for (Room room : rooms.values()) update.add(roomJson(room));
                    reply(id, Json.obj("update", update, "remove", new JsonArray()));
                }
                case "createChannel" -> createChannel(id, params);
                case "joinRoom" -> {
                    Room room = rooms.get(string(params, 0));
                    if (room == null) {
                        fail(id, "error-invalid-room", "Invalid room");
                        return;
                    }
                    if (room.members.add(user.id)) post(room, Json.obj("_id", UUID.randomUUID().toString(), "rid", room.id, "msg", user.username,
                            "t", "uj", "u", user.ref()));
                    reply(id, null);
                }
                case "loadHistory" -> loadHistory(id, params);
                case "sendMessage" -> sendMessage(id, params);
                case "updateMessage" -> updateMessage(id, params);
                case "deleteMessage" -> deleteMessage(id, params);
                default -> fail(id, "404", "Method '" + name + "' not found");
            }
        }

        /** params: [{user: {username}, password: {digest: sha-256 hex of the password, algorithm}}] */
        private void login(String id, JsonArray params) {
            JsonObject p = params.size() > 0 && params.get(0).isJsonObject() ? params.get(0).getAsJsonObject() : new JsonObject();
            String username = Json.str(Json.child(p, "user"), "username");
            String digest = Json.str(Json.child(p, "password"), "digest");
            ChatUser found = null;
            for (ChatUser u : users.values()) if (u.username.equals(username)) found = u;
            if (found == null || digest == null || !sha256Hex(found.password).equalsIgnoreCase(digest)) {
                fail(id, "403", "User not found or wrong password");
                return;
            }
            user = found;
            send(Json.obj("msg", "added", "collection", "users", "id", user.id, "fields", Json.obj("username", user.username, "name", user.name)));
            reply(id, Json.obj("id", user.id, "token", UUID.randomUUID().toString(), "tokenExpires", date(System.currentTimeMillis() + 90L * 86400_000), "type", "password"));
        }

        /** params: [name, members, readOnly]; a name already taken gives that room back. */
        private void createChannel(String id, JsonArray params) {
            String name = string(params, 0);
            if (name == null || name.isBlank()) {
                fail(id, "error-invalid-name", "A room name is required");
                return;
            }
            Room room = roomByName(name);
            if (room == null) {
                room = new Room(name, name, user, params.size() > 2 && params.get(2).isJsonPrimitive() && params.get(2).getAsBoolean());
                addRoom(room);
                Backend.log("chat: room " + name + " created by " + user.username);
            }
            reply(id, Json.obj("_id", room.id, "rid", room.id, "name", room.name, "fname", room.fname, "t", "c", "msgs", room.messages.size(),
                    "usersCount", room.members.size(), "ro", room.readOnly, "default", false, "sysMes", true));
        }

        /** params: [rid, end (null: now), limit, last seen]: the latest messages before end, oldest first. */
        private void loadHistory(String id, JsonArray params) {
            Room room = rooms.get(string(params, 0));
            if (room == null) {
                fail(id, "error-invalid-room", "Invalid room");
                return;
            }
            long end = params.size() > 1 && params.get(1).isJsonObject() ? params.get(1).getAsJsonObject().get("$date").getAsLong() : Long.MAX_VALUE;
            int limit = params.size() > 2 && params.get(2).isJsonPrimitive() ? params.get(2).getAsInt() : 50;
            List<JsonObject> before = new ArrayList<>();
            for (JsonObject m : room.messages) if (m.getAsJsonObject("ts").get("$date").getAsLong() < end) before.add(m);
            List<JsonObject> page = before.subList(Math.max(0, before.size() - limit), before.size());
            reply(id, Json.obj("messages", Json.arr(page), "unreadNotLoaded", before.size() - page.size()));
        }

        /** params: [{_id, rid, msg}] */
        private void sendMessage(String id, JsonArray params) {
            JsonObject p = object(params);
            Room room = rooms.get(Json.str(p, "rid"));
            String text = Json.str(p, "msg");
            if (room == null) {
                fail(id, "error-invalid-room", "Invalid room");
                return;
            }
            if (text == null || text.isBlank() || (room.readOnly && !room.owner.id.equals(user.id))) {
                fail(id, "error-action-not-allowed", "Not allowed");
                return;
            }
            String messageId = Json.str(p, "_id") != null ? Json.str(p, "_id") : UUID.randomUUID().toString();
            for (JsonObject m : room.messages) if (messageId.equals(Json.str(m, "_id"))) {
                fail(id, "error-duplicate-message", "A message with this id exists");
                return;
            }
            room.members.add(user.id);
            JsonObject message = post(room, Json.obj("_id", messageId, "rid", room.id, "msg", text, "u", user.ref()));
            reply(id, message);
        }

        /** params: [{_id, rid, msg}]: only the author edits; the change carries editedAt. */
        private void updateMessage(String id, JsonArray params) {
            JsonObject p = object(params);
            JsonObject m = find(Json.str(p, "_id"));
            if (m == null || !user.id.equals(Json.str(Json.child(m, "u"), "_id")) || Json.str(p, "msg") == null) {
                fail(id, "error-action-not-allowed", "Not allowed");
                return;
            }
            long now = System.currentTimeMillis();
            m.addProperty("msg", Json.str(p, "msg"));
            m.add("editedAt", date(now));
            m.add("editedBy", Json.obj("_id", user.id, "username", user.username));
            m.add("_updatedAt", date(now));
            Room room = rooms.get(Json.str(m, "rid"));
            room.updatedAt = now;
            broadcast(room, m);
            reply(id, null);
        }

        /** params: [{_id}]: only the author deletes. */
        private void deleteMessage(String id, JsonArray params) {
            JsonObject m = find(Json.str(object(params), "_id"));
            if (m == null || !user.id.equals(Json.str(Json.child(m, "u"), "_id"))) {
                fail(id, "error-action-not-allowed", "Not allowed");
                return;
            }
            rooms.get(Json.str(m, "rid")).messages.remove(m);
            reply(id, null);
        }

        private void subscribe(String id, String name, JsonElement paramsElement) {
            JsonArray params = paramsElement != null && paramsElement.isJsonArray() ? paramsElement.getAsJsonArray() : new JsonArray();
            Room room = rooms.get(string(params, 0));
            if (!"stream-room-messages".equals(name) || user == null || room == null) {
                send(Json.obj("msg", "nosub", "id", id, "error", Json.obj("error", "error-not-allowed", "reason", "Not allowed",
                        "errorType", "Meteor.Error", "isClientSafe", true)));
                return;
            }
            room.subscribers.put(this, id);
            send(Json.obj("msg", "ready", "subs", List.of(id == null ? "" : id)));
        }
    }

    /** Adds a message to a room and sends it to the room's subscribers. */
    private JsonObject post(Room room, JsonObject message) {
        long now = System.currentTimeMillis();
        message.add("ts", date(now));
        message.add("_updatedAt", date(now));
        room.messages.add(message);
        room.updatedAt = now;
        broadcast(room, message);
        return message;
    }

    private void broadcast(Room room, JsonObject message) {
        JsonObject frame = Json.obj("msg", "changed", "collection", "stream-room-messages", "id", "id",
                "fields", Json.obj("eventName", room.id, "args", List.of(message)));
        for (Session s : room.subscribers.keySet()) s.send(frame);
    }

    private JsonObject find(String messageId) {
        for (Room room : rooms.values()) for (JsonObject m : room.messages) if (m.get("_id").getAsString().equals(messageId)) return m;
        return null;
    }

    private static String string(JsonArray params, int i) {
        return params.size() > i && params.get(i).isJsonPrimitive() ? params.get(i).getAsString() : null;
    }

    private static JsonObject object(JsonArray params) {
        return params.size() > 0 && params.get(0).isJsonObject() ? params.get(0).getAsJsonObject() : new JsonObject();
    }
}
