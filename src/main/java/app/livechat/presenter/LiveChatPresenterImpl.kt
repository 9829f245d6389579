/*
 * Runs a live chat session for a CommentView: a WebSocket that speaks a JSON
 * method-and-subscription protocol, plus coroutine calls to a CommentApi for the channel list,
 * login and signup. connectRocketChat opens the socket, and its listener walks a fixed handshake
 * of connect, login, join room, load history and subscribe. It then passes history and live
 * messages to the view on the main thread. The open socket is kept in a shared field so
 * disconnect, logoutChatUser and sendMessage can write to it. REST calls run in this object's own
 * scope on the main dispatcher until cancel() is called.
 */
package app.livechat.presenter

import android.util.Log
import app.abtesting.ApiResult
import app.comment.CommentApi
import app.comment.CommentView
import com.veltevia.mirevio.view.model.ChannelListResponse
import com.veltevia.mirevio.view.model.ChatHistoryResponse
import com.veltevia.mirevio.view.model.CommentLoginResponse
import com.veltevia.mirevio.view.model.CommentSignupResponse
import com.veltevia.mirevio.view.model.ConnectResponse
import com.veltevia.mirevio.view.model.MessageResponse
import com.veltevia.mirevio.view.model.PingResponse
import com.google.gson.Gson
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import okio.ByteString
import kotlin.coroutines.CoroutineContext

class LiveChatPresenterImpl(
    private val chatOkhttpClient:OkHttpClient,
    private val liveChatView: CommentView,
    private val liveChatRepositoryInteractor: CommentApi
): CoroutineScope {

    private val tag = "LiveChatPresenterImpl"

    /**
     * Set in onOpen and cleared in onFailure only when the failing socket is this one. Callers use
     * it with ?., so they silently do nothing before the socket opens or after a failure.
     */
    private var webSocket : WebSocket? = null

    /**
     * Parent job for every launch in the REST methods; cancelling it through cancel() stops those
     * calls and any later launch in this scope.
     */
    private var coroutineJob = Job()

    /**
     * Makes each launch below start on the main thread, so the view can be called directly without
     * switching threads.
     */
    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Main + coroutineJob

    fun disconnect(){
        // Code 1000 is the WebSocket normal-closure code. The server's reply then reaches
        // onClosing and onClosed below.
        webSocket?.close(1000,"bye")
    }

    /**
     * The flags below are locals captured by the listener, so each call starts a fresh handshake
     * whose state does not touch any earlier connection.
     */
    fun connectRocketChat(
        url:String,
        userId:String,
        userName:String,
        passwordDigest:String,
        roomId:String
    ){
        // The handshake steps are connected, then room joined, then history requested, then
        // subscribed. isHistoryLoaded becomes true once the first history reply has been parsed.
        var isConnected = false
        var isRoomJoined = false
        var isHistoryRequested = false
        var isHistoryLoaded = false
        var isSubscribed = false
        val request: Request = Request.Builder().url(url).build()
        val chatListener: WebSocketListener = object : WebSocketListener() {
            override fun onOpen(webSocket: WebSocket, response: Response) {
                Log.d(tag, "onOpen $response")
                // Saved here rather than from newWebSocket's return value, so the shared field is
                // only filled once the connection is really open.
                this@LiveChatPresenterImpl.webSocket = webSocket
                //send msg to connect
                val msg = "{\n" +
                        "    \"msg\": \"connect\",\n" +
                        "    \"version\": \"1\",\n" +
                        "    \"support\": [\"1\"]\n" +
                        "}"
                webSocket.send(msg)
            }

            override fun onMessage(webSocket: WebSocket, text: String) {
                Log.d(tag, "onMessage $text")
                // Keep-alive check: every incoming frame is first read as a ping, and a ping is
                // answered with a pong before any other handling.
                val pingResponse = Gson().fromJson(text,PingResponse::class.java)
                pingResponse?.let { response ->
                    if(response.msg.equals("ping")){
                        val msg = "{\"msg\":\"pong\"}"
                        webSocket.send(msg)
                    }
                }
                // Captured before the steps below can set isSubscribed. The frame that triggers
                // the subscribe request is therefore not itself parsed as chat data; parsing
                // starts with the next frame.
                val isStartedSubscription = isSubscribed
                if(isStartedSubscription){
                    // The server's date objects use the key "$date". Renaming it gives a plain key
                    // that a model field can match, both for history and for live messages.
                    val jsonString = text.replace("\$date","date")
                    // History is parsed from every frame until one yields a non-null result. After
                    // that only the live-message parse below runs.
                    if(!isHistoryLoaded){
                        val chatHistoryResponse = try{
                            Gson().fromJson(jsonString,ChatHistoryResponse::class.java)
                        }catch (e:Exception){
                            Log.d(tag, "message history parse error >${e.message}")
                            null
                        }
                        Log.d(tag, "history >$chatHistoryResponse")
                        chatHistoryResponse?.let { res ->
                            res.result?.let {result ->
                                isHistoryLoaded = true
                                MainScope().launch { liveChatView.showArgs(result.messages) }
                            }
                        }
                    }
                    //get msg
                    val chatResponse = try{
                        // Every subscribed frame is also tried as a live message, including the
                        // history reply itself. Whatever fields?.args holds, even null, is passed
                        // to showArgs.
                        Gson().fromJson(jsonString,MessageResponse::class.java)
                    }catch (e:Exception){
                        Log.d(tag, "message parse error >${e.message}")
                        null
                    }
                    chatResponse?.let { response ->
                        MainScope().launch { liveChatView.showArgs(response.fields?.args) }
                    }

                }
                //after connection response
                if(isConnected && isRoomJoined && isHistoryRequested && !isStartedSubscription){
                    // The steps run in reverse order of the handshake, so each incoming frame (a
                    // ping included) advances at most one step. For example, the login reply sets
                    // isRoomJoined, but the history check above it has already been skipped for
                    // that frame.
                    Log.d(tag, "subscribing to the room >$roomId")
                    isSubscribed = true
                    val subMsg = "{\n" +
                            "    \"msg\": \"sub\",\n" +
                            "    \"id\": \"unique-id\",\n" +
                            "    \"name\": \"stream-room-messages\",\n" +
                            "    \"params\":[\n" +
                            "        \"$roomId\",\n" +
                            "        false\n" +
                            "    ]\n" +
                            "}"
                    webSocket.send(subMsg)
                }
                // Runs on the first frame after the join request.
                if(isConnected && isRoomJoined && !isHistoryRequested){
                    Log.d(tag, "getting history")
                    isHistoryRequested = true
                    //previous message loadHistory
                    val timeMillis = 1631948317
                    val loadHistoryMsg = "{\n" +
                            "    \"msg\": \"method\",\n" +
                            "    \"method\": \"loadHistory\",\n" +
                            "    \"id\": \"$userId\",\n" +
                            "    \"params\": [ \"$roomId\", null, 50, { \"\$date\": $timeMillis } ]\n" +
                            "}"
                    webSocket.send(loadHistoryMsg)
                }

                //after login send msg to join room
                if(isConnected && !isRoomJoined){
                    // Runs on the first frame after the connected reply, normally the login
                    // result.
                    Log.d(tag, "joining room")
                    isRoomJoined = true
                    //join room
                    val joinRoomMsg = "{\n" +
                            "    \"msg\": \"method\",\n" +
                            "    \"method\": \"joinRoom\",\n" +
                            "    \"id\": \"$userId\",\n" +
                            "    \"params\": [\n" +
                            "        \"$roomId\"\n" +
                            "    ]\n" +
                            "}"
                    webSocket.send(joinRoomMsg)
                }
                // Only the first steps depend on message content: the handshake begins when a
                // frame with msg "connected" arrives. Until then every other frame is ignored
                // here.
                if(!isConnected){
                    //first message after sending connect request
                    val response = Gson().fromJson(text,ConnectResponse::class.java)
                    response?.let {r->
                        if(r.msg.equals("connected")){
                            Log.d(tag, "connected")
                            isConnected = true
                            //send msg to login
                            val msg = "{\n" +
                                    "    \"msg\": \"method\",\n" +
                                    "    \"method\": \"login\",\n" +
                                    "    \"id\":\"$userId\",\n" +
                                    "    \"params\":[\n" +
                                    "        {\n" +
                                    "            \"user\": { \"username\": \"$userName\" },\n" +
                                    "            \"password\": {\n" +
                                    "                \"digest\": \"$passwordDigest\",\n" +
                                    "                \"algorithm\":\"sha-256\"\n" +
                                    "            }\n" +
                                    "        }\n" +
                                    "    ]\n" +
                                    "}"
                            webSocket.send(msg)
                        }
                    }

                }
            }

            override fun onMessage(webSocket: WebSocket, bytes: ByteString) {
                Log.d(tag, "onMessage bytes $bytes")
            }

            override fun onClosing(webSocket: WebSocket, code: Int, reason: String) {
                Log.d(tag, "onClosing")
                // Answer the server's close so the close handshake completes and onClosed runs.
                webSocket.close(1000,null)
            }

            // Listener callbacks run on OkHttp's own thread, so the view is called through a new
            // MainScope. That scope is not tied to coroutineJob, so cancel() does not stop these
            // calls.
            override fun onClosed(webSocket: WebSocket, code: Int, reason: String) {
                Log.d(tag, "ws closed")
                MainScope().launch {
                    liveChatView.onClose()
                }
            }

            override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) {
                Log.d(tag, "onFailure >${t.message} res >$response")
                // The identity check stops an old connection's failure from clearing a socket
                // stored by a newer connectRocketChat call.
                if (this@LiveChatPresenterImpl.webSocket === webSocket) {
                    this@LiveChatPresenterImpl.webSocket = null
                }
                MainScope().launch {
                    liveChatView.onClose()
                }
            }
        }
        // The socket is not kept from this return value; it reaches the shared field only through
        // onOpen.
        chatOkhttpClient.newWebSocket(request, chatListener)
    }

    /**
     * After this, new launches in this scope are cancelled at once, so the REST methods stop
     * having any effect.
     */
    fun cancel(){
        coroutineJob.cancel()
    }

    /**
     * Both handled results call showLoading first. Any other ApiResult type is ignored, and a
     * Success value that is not a ChannelListResponse fails the cast.
     */
    fun getChatChannels(authorization:String) {
        launch {
            val channelList = liveChatRepositoryInteractor.fetchChannelList(authorization)
            when(channelList){
                is ApiResult.GenericError -> {
                    Log.d(tag, "getChatChannels>error [${channelList.error}]")
                    liveChatView.showLoading()
                }
                is ApiResult.Success -> {
                    Log.d(tag, "getChatChannels>success [${channelList.value}]")
                    liveChatView.showLoading()
                    liveChatView.showChannelList(channelList.value as ChannelListResponse)
                }
                else -> {}
            }
        }
    }

    /**
     * Only ChatLoginError and Success are handled. A login error is passed on to handleLoginError
     * after showLoading.
     */
    fun loginChatUser(authorization: String) {
        launch {
            val res = liveChatRepositoryInteractor.loginComment(authorization)
            when(res){
                is ApiResult.ChatLoginError -> {
                    Log.d(tag, "loginChatUser>${res.error}")
                    liveChatView.showLoading()
                    handleLoginError(res.error)
                }
                is ApiResult.Success -> {
                    Log.d(tag, "loginChatUser>${res.value}")
                    liveChatView.showLoading()
                    liveChatView.showCommentLogin(res.value as CommentLoginResponse)
                }
                else -> {}
            }
        }
    }

    /**
     * A null id or an unopened socket means nothing is sent.
     */
    fun logoutChatUser(id:String?){
        id?.let {
            webSocket?.send("{\n    " +
                    "        \"msg\": \"method\",\n   " +
                    "         \"method\": \"logout\",\n   " +
                    "         \"id\":\"$id\"\n        }")
        }
    }

    /**
     * Only a trimmed cause message equal to "HTTP 404 Not Found", ignoring case, leads to
     * hideLoading. A null cause or any other message gives no view call.
     */
    private fun handleLoginError(cause:Throwable?){
        Log.d(tag, "login error >$cause")
        val loginErrMsg = cause?.message?.trim()
        when {
            loginErrMsg.equals("HTTP 404 Not Found",true) -> {
                liveChatView.hideLoading()
            }
        }
    }
    /**
     * Unlike login, a register error goes straight to the view through showChatRegisterError.
     */
    fun registerChatUser(authorization: String) {
        launch {
            val registerChatRes = liveChatRepositoryInteractor.signupComment(authorization)
            when(registerChatRes){
                is ApiResult.ChatRegisterError -> {
                    Log.d(tag, "registerChatUser>${registerChatRes.error?.success}")
                    liveChatView.showLoading()
                    liveChatView.showChatRegisterError(registerChatRes.error)
                }
                is ApiResult.Success -> {
                    Log.d(tag, "registerChatUser>${registerChatRes.value}")
                    liveChatView.showLoading()
                    // The Success value is a Retrofit Response, so the body is taken from it. A
                    // null body shows nothing beyond the showLoading call above.
                    val commentSignupResponse = (registerChatRes.value as retrofit2.Response<*>).body() as CommentSignupResponse?
                    commentSignupResponse?.let {
                        liveChatView.showCommentSignup(it)
                    }
                }
                else -> {}
            }
        }
    }

    /**
     * Sends over the socket shared with connectRocketChat. It does nothing if room_id is null or
     * no socket is open.
     */
    fun sendMessage(message:String,userId:String,room_id:String?,messageId:String){
        Log.d(tag, "roomId >$room_id message id >$messageId")

        // Only the message text goes through Gson.toJson, which quotes and escapes it. For
        // example, He said "hi" becomes "He said \"hi\"". The ids are inserted as they are.
        room_id?.let {id->

            webSocket?.send("{\n" +
                    "    \"msg\": \"method\",\n" +
                    "    \"method\": \"sendMessage\",\n" +
                    "    \"id\": \"$userId\",\n" +
                    "    \"params\": [\n" +
                    "        {\n" +
                    "            \"_id\": \"$messageId\",\n" +
                    "            \"rid\": \"$id\",\n" +
                    "            \"msg\": ${Gson().toJson(message)}\n" +
                    "        }\n" +
                    "    ]\n" +
                    "}")
        }
    }
}
