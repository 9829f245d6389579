/*
 * Drives a comments sheet through two channels: repository flows for the REST login and signup
 * calls, whose outcomes land in LiveData, and a WebSocket session that speaks JSON frames keyed by
 * a "msg" field. Each connect method builds a listener that answers one protocol step at a time:
 * it tests every incoming text frame against a chain of parse-based classifiers and sends the next
 * request. Message lists, edits and room ids go back to the UI through LiveData, and a buffered
 * channel signals when a subscription is ready. The socket captured on open is shared by the send,
 * update, delete, logout and close methods, so they do nothing until a connection has opened.
 */
package com.veltevia.ottandroidbuildvariant.mvvm.viewmodels

import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.repository.CommentsSheetRepository
import app.util.log.Logger
import com.veltevia.mirevio.view.model.ArgsItem
import com.veltevia.mirevio.view.model.BaseErrorRes
import com.veltevia.mirevio.view.model.ChatHistoryResponse
import com.veltevia.mirevio.view.model.CommentLoginResponse
import com.veltevia.mirevio.view.model.CommentSentResponse
import com.veltevia.mirevio.view.model.CommentSignupResponse
import com.veltevia.mirevio.view.model.ConnectResponse
import com.veltevia.mirevio.view.model.CreateRoomResponse
import com.veltevia.mirevio.view.model.InvalidRoomResponse
import com.veltevia.mirevio.view.model.JoinRoomResponse
import com.veltevia.mirevio.view.model.LoggedInResponse
import com.veltevia.mirevio.view.model.MessageResponse
import com.veltevia.mirevio.view.model.NoSubResponse
import com.veltevia.mirevio.view.model.PingResponse
import com.veltevia.mirevio.view.model.RoomListResponse
import com.veltevia.mirevio.view.model.SubscribeResponse
import com.google.gson.Gson
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import okio.ByteString
import retrofit2.Response

/**
 * Holds one open socket at a time in the webSocket field, and every instance shares the OkHttp
 * client in the companion object.
 */
class CommentsSheetViewModel(private val commentsSheetRepository: CommentsSheetRepository) :
    ViewModel() {
    private val TAG = "CommentsSheetViewModel"
    /**
     * Set from socket callbacks and read back when later frames need the current room, so it is
     * written with postValue from background threads.
     */
    private val roomIdLiveData = MutableLiveData<String>()
    /**
     * Buffered so the listener's send does not wait for a collector; receiveAsFlow hands each
     * value to only one collector, even if several are active.
     */
    private val sendChannel = Channel<Boolean>(Channel.BUFFERED)
    private val commentFlow = sendChannel.receiveAsFlow()
    private val signupLiveData: MutableLiveData<CommentSignupResponse> = MutableLiveData()
    private val registerErrorLiveData: MutableLiveData<BaseErrorRes> = MutableLiveData()
    private val loginLiveData: MutableLiveData<CommentLoginResponse> = MutableLiveData()
    private val loginErrorLiveData: MutableLiveData<BaseErrorRes> = MutableLiveData()
    private val messagesLiveData: MutableLiveData<List<ArgsItem?>> = MutableLiveData()
    private val messageResponseLiveData: MutableLiveData<MessageResponse> = MutableLiveData()
    /**
     * Null until a connection's onOpen runs, and replaced each time a new connection opens.
     */
    private var webSocket: WebSocket? = null

    fun getMessages(): MutableLiveData<List<ArgsItem?>> = messagesLiveData

    fun getLoginError(): MutableLiveData<BaseErrorRes> = loginErrorLiveData

    fun getLoginResponse(): MutableLiveData<CommentLoginResponse> = loginLiveData

    fun getRoomId(): MutableLiveData<String> = roomIdLiveData

    fun getRegisterError(): MutableLiveData<BaseErrorRes> = registerErrorLiveData

    fun getSignupResponse(): MutableLiveData<CommentSignupResponse> = signupLiveData

    fun getMessageResponse(): MutableLiveData<MessageResponse> = messageResponseLiveData

    /**
     * Code 1000 is the WebSocket normal-closure status; with no open socket, nothing happens.
     */
    fun closeWebSocket() {
        webSocket?.close(1000, "bye")
    }

    /**
     * Emits true each time connectWithRealUserId sees a "ready" subscription frame.
     */
    fun getCommentFlow(): Flow<Boolean> = commentFlow

    /**
     * Exceptions thrown upstream in the repository flow are routed to the login error LiveData by
     * catch and never reach collect.
     */
    fun login() = viewModelScope.launch {
        commentsSheetRepository.login().catch {
            loginErrorLiveData.value = BaseErrorRes.Builder().setResponse(it).build()
        }.collect { response ->
            when {
                // The success branch also runs when both body and error body are null, so
                // observers can receive a null login response.
                response.body() != null || response.errorBody() == null -> {
                    val body = response.body()
                    loginLiveData.value = body
                    Logger.b("RESPONSE: $body")
                }
                else -> {
                    val errorBody = response.errorBody()
                    val code = response.code()
                    // Rebuilds a Retrofit error response from the HTTP code and raw error body, so
                    // BaseErrorRes gets the same input type as in the catch path.
                    loginErrorLiveData.value = BaseErrorRes.Builder().setResponse(Response.error<String>(code, errorBody)).build()
                }
            }
        }
    }

    /**
     * Works like login: flow exceptions go to the register error LiveData, and HTTP errors are
     * wrapped with their status code.
     */
    fun register() = viewModelScope.launch {
        commentsSheetRepository.register().catch {
            registerErrorLiveData.value = BaseErrorRes.Builder().setResponse(it).build()
        }.collect { response: Response<CommentSignupResponse> ->
            when {
                response.body() != null || response.errorBody() == null -> {
                    val body: CommentSignupResponse? = response.body()
                    signupLiveData.value = body
                    Logger.b("RESPONSE: $body")
                }
                else -> {
                    val errorBody = response.errorBody()
                    val code = response.code()
                    registerErrorLiveData.value = BaseErrorRes.Builder().setResponse(Response.error<String>(code, errorBody)).build()
                }
            }
        }
    }

    /**
     * Runs a handshake that finds the room by name prefix, or creates it, then subscribes and
     * loads history. Along the way: open sends connect, "connected" sends login, an "added" frame
     * asks for rooms/get, the room list picks or creates the room, a nosub or short result leads
     * to joinRoom and sub, and "ready" requests loadHistory.
     */
    fun connectWithCommentRobot(url: String, userId: String, userName: String, passwordDigest: String, roomName: String) {
        val request = Request.Builder().apply {
            url(url)
        }.build()

        val webSocketListener: WebSocketListener = object : WebSocketListener() {
            override fun onOpen(webSocket: WebSocket, response: okhttp3.Response) {
                Log.d(TAG, "onOpen $response")
                // Storing the socket here, and not in connect, means sendMessage and the other
                // senders can only reach a socket that has actually opened.
                setWebSocket(webSocket)
                webSocket.send(
                    """{
    "msg": "connect",
    "version": "1",
    "support": ["1"]
}"""
                )
            }

            override fun onMessage(webSocket: WebSocket, text: String) {
                var msg = text
                // Every "$date" token is rewritten to "date" before any classifier parses the
                // frame, so the model classes see the rewritten keys; the log still prints the
                // original text.
                msg = msg.replace("\$date", "date")
                Log.d(TAG, "onMessage $text")
                // Branches are tested top to bottom and only the first match runs, so order
                // decides the handler when a frame fits more than one test. Each test parses the
                // frame again.
                when {
                    isPingMessage(msg) -> {
                        webSocket.send("""{"msg":"pong"}""")
                    }
                    isConnected(msg) -> {
                        webSocket.send(
                            """{
    "msg": "method",
    "method": "login",
    "id":"$userId",
    "params":[
        {
            "user": { "username": "$userName" },
            "password": {
                "digest": "$passwordDigest",
                "algorithm":"sha-256"
            }
        }
    ]
}"""
                        )
                    }
                    isRoomListResponse(msg) -> {
                        webSocket.send(
                            """{
    "msg": "method",
    "method": "rooms/get",
    "id": "$userId",
    "params": [ { "${"$"}date": 1480377601 } ]
}"""
                        )
                    }
                    isRoomUpdateResponse(msg) -> {
                        // Returns the literal text "null" when nothing matches, which is why the
                        // next check compares with a string and why observers can see "null" as a
                        // room id.
                        val foundRoomId = findRoomIdFor(roomName, msg)
                        roomIdLiveData.postValue(foundRoomId)
                        // No matching room, so a channel with the given name is created; its reply
                        // is handled by isRoomCreateResponse further down.
                        if (foundRoomId == "null") {
                            webSocket.send("""{
    "msg": "method",
    "method": "createChannel",
    "id": "$userId",
    "params": [
        "$roomName",
        ["[]", "$userId"],
        false
    ]
}""")
                        } else {
                            webSocket.send(
                                """{
    "msg": "sub",
    "id": "$userId",
    "name": "stream-room-messages",
    "params":[
        "$foundRoomId",
        false
    ]
}"""
                            )
                        }
                    }
                    isChatHistoryResponse(msg) -> {
                        val chatHistoryResponse = Gson().fromJson(msg, ChatHistoryResponse::class.java)
                        if (chatHistoryResponse != null) {
                            val result = chatHistoryResponse.result
                            if (result != null) {
                                // OkHttp delivers callbacks on its own thread, so the LiveData
                                // value is set from a main-thread coroutine and not directly.
                                MainScope().launch {
                                    messagesLiveData.value = (result.messages)
                                }
                            }
                        }
                    }
                    // Only reached when the frame is not a history result; new message args
                    // replace the whole list that observers see.
                    isMessageFieldsResponse(msg) -> {
                        val messageResponse = Gson().fromJson(msg, MessageResponse::class.java)
                        if (messageResponse != null) {
                            val fields = messageResponse.fields
                            if (fields != null) {
                                MainScope().launch {
                                    messagesLiveData.value = (fields.args)
                                }
                            }
                        }
                    }
                    // An "error-invalid-room" error answers by creating the channel, just as a
                    // missing room does in the room-list branch.
                    isInvalidRoomResponse(msg) -> {
                        webSocket.send(
                            """{
    "msg": "method",
    "method": "createChannel",
    "id": "$userId",
    "params": [
        "$roomName",
        ["[]", "$userId"],
        false
    ]
}"""
                        )
                    }
                    isJoinRoomReady(msg) -> {
                        // Subscribes only once a room id has been posted. postValue is
                        // asynchronous, so a value posted just before may not be visible here yet.
                        if(getRoomId().value != null){
                            Log.d(TAG, "subscribing the room... >$msg")
                            webSocket.send(
                                """{
    "msg": "sub",
    "id": "$userId",
    "name": "stream-room-messages",
    "params":[
        "${getRoomId().value}",
        false
    ]
}"""
                            )
                        }
                    }
                    // Uses whatever room id is current when "ready" arrives; if none has been
                    // posted, the text null is sent inside the quotes.
                    isSubscribeReady(msg) -> {
                        webSocket.send(
                            """{
    "msg": "method",
    "method": "loadHistory",
    "id": "$userId",
    "params": [ "${getRoomId().value}", null, 50, { "${"$"}date": 1631948317 } ]
}"""
                        )
                    }
                    // The test also posts the new rid to roomIdLiveData; the sub request parses
                    // the frame once more to read that rid.
                    isRoomCreateResponse(msg) -> {
                        webSocket.send(
                            """{
    "msg": "sub",
    "id": "$userId",
    "name": "stream-room-messages",
    "params":[
        "${Gson().fromJson(msg, CreateRoomResponse::class.java).result?.rid}",
        false
    ]
}"""
                        )
                    }
                    // A "nosub" frame with an id answers with joinRoom for the current room id,
                    // which isJoinRoomReady then follows with sub.
                    isJoinRoomResponse(msg) -> {
                        webSocket.send(
                            """{
    "msg": "method",
    "method": "joinRoom",
    "id": "$userId",
    "params": [
        "${getRoomId().value}"
    ]
}"""
                        )
                    }
                }
            }

            override fun onMessage(webSocket: WebSocket, bytes: ByteString) {
                Log.d(TAG, "onMessage bytes $bytes")
            }

            override fun onClosing(webSocket: WebSocket, code: Int, reason: String) {
                webSocket.close(1000, null)
                webSocket.cancel()
            }

            override fun onFailure(webSocket: WebSocket, t: Throwable, response: okhttp3.Response?) {
                Log.d(TAG, "onFailure >${t.message} res >$response")
            }

            override fun onClosed(webSocket: WebSocket, code: Int, reason: String) {
            }
        }
        // The shared client opens the connection asynchronously; every further step happens in the
        // listener callbacks.
        webSocketClient.newWebSocket(request, webSocketListener)
    }

    /**
     * Joins a room whose id is already known, with no lookup or creation: connect, then login,
     * then joinRoom on "added", then sub once the join result carries a token. After that it
     * reports readiness through the comment channel instead of requesting history.
     */
    fun connectWithRealUserId(url: String, userId: String, userName: String, passwordDigest: String, roomId: String) {
        val request = Request.Builder().apply {
            url(url)
        }.build()

        val webSocketListener: WebSocketListener = object : WebSocketListener() {
            override fun onOpen(webSocket: WebSocket, response: okhttp3.Response) {
                Log.d(TAG, "onOpen $response")
                setWebSocket(webSocket)
                webSocket.send(
                    """{
    "msg": "connect",
    "version": "1",
    "support": ["1"]
}"""
                )
            }

            override fun onMessage(webSocket: WebSocket, text: String) {
                var msg = text
                msg = msg.replace("\$date", "date")
                Log.d(TAG, "onMessage $text")
                // Each branch stores at most one reply here, and the single send below it skips
                // branches that only update LiveData.
                var messageToSend = ""
                when {
                    isPingMessage(msg) -> {
                        messageToSend = """{"msg":"pong"}"""
                    }
                    isConnected(msg) -> {
                        messageToSend = """{
    "msg": "method",
    "method": "login",
    "id":"$userId",
    "params":[
        {
            "user": { "username": "$userName" },
            "password": {
                "digest": "$passwordDigest",
                "algorithm":"sha-256"
            }
        }
    ]
}"""
                    }
                    isRoomListResponse(msg) -> {
                        messageToSend = """{
    "msg": "method",
    "method": "joinRoom",
    "id": "$userId",
    "params": [
        "$roomId"
    ]
}"""
                    }
                    // Placed ahead of the history and field tests so the result of a sent comment
                    // clears the list to null before those branches are tried; a parse exception
                    // counts as no match.
                    isCommentSentResponse(msg) -> {
                        val commentSentResponse = Gson().fromJson(msg, CommentSentResponse::class.java)
                        commentSentResponse?.result?.let {
                            MainScope().launch {
                                messagesLiveData.value = null
                            }
                        }
                    }
                    // A first arg carrying editedAt marks an edited message, which goes to
                    // messageResponseLiveData instead of replacing the list.
                    isNoSubResponse(msg) -> {
                        val messageResponse = Gson().fromJson(msg, MessageResponse::class.java)
                        messageResponse?.let { response ->
                            MainScope().launch {
                                messageResponseLiveData.value = response
                            }
                        }
                    }
                    isChatHistoryResponse(msg) -> {
                        val chatHistoryResponse = Gson().fromJson(msg, ChatHistoryResponse::class.java)
                        if (chatHistoryResponse != null) {
                            val result = chatHistoryResponse.result
                            if (result != null) {
                                MainScope().launch {
                                    messagesLiveData.value = (result.messages)
                                }
                            }
                        }
                    }
                    isMessageFieldsResponse(msg) -> {
                        val messageResponse = Gson().fromJson(msg, MessageResponse::class.java)
                        if (messageResponse != null) {
                            val fields = messageResponse.fields
                            if (fields != null) {
                                MainScope().launch {
                                    messagesLiveData.value = (fields.args)
                                }
                            }
                        }
                    }
                    // Only a result with a token subscribes to the room's message stream, using
                    // the roomId passed in, not the LiveData.
                    isJoinRoomResult(msg) -> {
                        Log.d(TAG, "subscribing the room... >$msg")
                        messageToSend = """{
    "msg": "sub",
    "id": "$userId",
    "name": "stream-room-messages",
    "params":[
        "$roomId",
        false
    ]
}"""
                    }
                    // Sent from viewModelScope, so the signal stops if the ViewModel is cleared.
                    isSubscribeReady(msg) -> {
                        viewModelScope.launch {
                            sendChannel.send(true)
                        }
                    }
                }
                // The empty string means no reply, so frames that only update state send nothing.
                if (messageToSend.isNotEmpty())
                    webSocket.send(messageToSend)
            }

            override fun onMessage(webSocket: WebSocket, bytes: ByteString) {
                Log.d(TAG, "onMessage bytes $bytes")
            }

            // Answers the peer's close with status 1000, then cancel releases the connection at
            // once.
            override fun onClosing(webSocket: WebSocket, code: Int, reason: String) {
                webSocket.close(1000, null)
                webSocket.cancel()
            }

            override fun onFailure(webSocket: WebSocket, t: Throwable, response: okhttp3.Response?) {
                Log.d(TAG, "onFailure >${t.message} res >$response")
            }

            override fun onClosed(webSocket: WebSocket, code: Int, reason: String) {
            }
        }
        webSocketClient.newWebSocket(request, webSocketListener)
    }

    /**
     * Does nothing when roomId is null or no socket has opened. The message text goes through
     * toJsonString, so quotes and newlines in it are escaped, while the ids are placed raw.
     */
    fun sendMessage(message: String, userId: String, roomId: String?, messageId: String) {
        Log.d(TAG, "roomId >$roomId message id >$messageId")
        roomId?.let {
            webSocket?.run {
                send(
                    """{
    "msg": "method",
    "method": "sendMessage",
    "id": "$userId",
    "params": [
        {
            "_id": "$messageId",
            "rid": "$it",
            "msg": ${toJsonString(message)}
        }
    ]
}"""
                )
            }
        }
    }

    /**
     * Null arguments are interpolated as the text null inside the JSON quotes, not left out.
     */
    fun deleteMessage(userId: String?, commentId: String?) {
        webSocket?.send(
            """{
    "msg": "method",
    "method": "deleteMessage",
    "id": "$userId",
    "params": [
        {
            "_id": "$commentId"
        }
    ]
}"""
        )
    }

    /**
     * Unlike sendMessage, a null roomId or commentId is still sent, as the text null.
     */
    fun updateMessage(userId: String, message: String, roomId: String?, commentId: String?) {
        webSocket?.send("""{
    "msg": "method",
    "method": "updateMessage",
    "id": "$userId",
    "params": [
        {
            "_id": "$commentId",
            "rid": "$roomId",
            "msg": ${toJsonString(message)}
        }
    ]
}""")
    }

    /**
     * Sent only when userId is non-null and a socket exists; the socket stays open afterwards.
     */
    fun logout(userId: String?) {
        userId?.let {
            webSocket?.send(
                """{
            "msg": "method",
            "method": "logout",
            "id":"$userId"
        }"""
            )
        }
    }

    /**
     * Room names are compared only up to their first underscore, so "match_42" matches a listed
     * "match_7" because both prefixes are "match". A name with no underscore is compared whole,
     * and the first match in list order wins.
     */
    private fun findRoomIdFor(roomName: String, msg: String): String {
        val roomListResponse = Gson().fromJson(msg, RoomListResponse::class.java)
        return roomListResponse.result?.update?.run {
            forEach {
                it?.run {
                    name?.run {
                        if (substringBefore("_").equals(roomName.substringBefore("_")))
                            return id!!
                    }
                }
            }
            "null"
        } ?: "null"
    }

    /**
     * Gson turns the string into a quoted JSON literal, so hello "x" becomes "hello \"x\"", ready
     * to place without surrounding quotes.
     */
    private fun toJsonString(value: String): String = Gson().toJson(value)

    /**
     * Safe-call on the parse result: a frame that parses to null yields false, not an exception.
     */
    private fun isPingMessage(s: String) = Gson().fromJson(s, PingResponse::class.java)?.msg.equals("ping")

    private fun setWebSocket(webSocket: WebSocket?) {
        this.webSocket = webSocket
    }

    private fun isConnected(msg: String) = Gson().fromJson(msg, ConnectResponse::class.java)?.msg.equals("connected")

    /**
     * Reads only the first arg. A present first arg with editedAt set is the edit case, the
     * opposite of isMessageFieldsResponse.
     */
    private fun isNoSubResponse(msg: String): Boolean {
        return Gson().fromJson(msg, MessageResponse::class.java).fields?.args?.get(0)?.editedAt != null
    }

    /**
     * Any frame whose msg is "added" counts, whatever its collection or fields.
     */
    private fun isRoomListResponse(msg: String) = (Gson().fromJson(msg, LoggedInResponse::class.java).msg.equals("added"))

    /**
     * Needs both msg "result" and a non-null result.update list, which findRoomIdFor then walks.
     */
    private fun isRoomUpdateResponse(msg: String) =
        Gson().fromJson(msg, RoomListResponse::class.java).msg.equals("result") && Gson().fromJson(msg, RoomListResponse::class.java).result?.update != null

    private fun isChatHistoryResponse(msg: String) = Gson().fromJson(msg, ChatHistoryResponse::class.java).result?.messages != null

    /**
     * Matches when args exist and their first element has no editedAt, including a null first
     * element.
     */
    private fun isMessageFieldsResponse(msg: String): Boolean {
        val args = Gson().fromJson(msg, MessageResponse::class.java).fields?.args
        return args != null && args[0]?.editedAt == null
    }

    /**
     * Matches only the exact error text "error-invalid-room" inside the nested error object.
     */
    private fun isInvalidRoomResponse(msg: String) = Gson().fromJson(msg, InvalidRoomResponse::class.java).let {
        it.error != null && it.error?.error != null && it.error?.error == "error-invalid-room"
    }

    /**
     * "nosub" with a non-null id; the id's value is not checked.
     */
    private fun isJoinRoomResponse(msg: String) = Gson().fromJson(msg, NoSubResponse::class.java).let {
        it.msg.equals("nosub") && it.id != null
    }

    /**
     * The only classifier that catches exceptions; when parsing fails it returns false, so the
     * chain continues.
     */
    private fun isCommentSentResponse(msg: String) = try {
        Gson().fromJson(msg, CommentSentResponse::class.java)?.result != null
    } catch (e: Exception) {
        false
    }

    /**
     * Along with msg "result" and an id, the parsed object's toString must be shorter than 70
     * characters. This keeps it apart from longer result frames such as room lists.
     */
    private fun isJoinRoomReady(msg: String) = Gson().fromJson(msg, JoinRoomResponse::class.java).let {
        it.msg.equals("result") && it.id != null && it.toString().length < 70
    }

    /**
     * A join result is told apart from other "result" frames by a non-null result.token.
     */
    private fun isJoinRoomResult(msg: String) = Gson().fromJson(msg, JoinRoomResponse::class.java).let {
        it.msg.equals("result") && it.id != null && it.result?.token != null
    }

    /**
     * "ready" alone is not enough; the subs field must be present too.
     */
    private fun isSubscribeReady(msg: String) = Gson().fromJson(msg, SubscribeResponse::class.java).let {
        it.msg.equals("ready") && it.subs != null
    }

    /**
     * The only classifier with a side effect: it posts the new room id whenever it matches, before
     * the caller sends anything.
     */
    private fun isRoomCreateResponse(msg: String) = Gson().fromJson(msg, CreateRoomResponse::class.java).let {
        val isCreated = it.msg.equals("result") && it.result?.rid != null
        // keeps the id of the newly created room
        if (isCreated) roomIdLiveData.postValue(it.result?.rid)
        isCreated
    }

    companion object {
        /**
         * One client for all instances, so every socket shares the same connection pool and
         * dispatcher.
         */
        private val webSocketClient = OkHttpClient()
    }
}
