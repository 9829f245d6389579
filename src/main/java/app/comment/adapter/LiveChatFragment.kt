/*
 * Runs a live chat panel for one channel: signed-out users see a login prompt, and signed-in users
 * go through a chain of presenter calls answered by CommentView callbacks. showChatView starts
 * chat login, hideLoading starts registration, and the login and signup responses both store
 * credentials and request the channel list. showChannelList picks a channel and opens the
 * websocket connection once the channel and all three credentials are known. Messages delivered to
 * showArgs go into a list shared with CommentAdapter. Pausing or tapping close logs out and
 * disconnects, and onClose removes the fragment.
 */
package app.comment.adapter

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.abtesting.CommonUtils
import app.abtesting.ViewExtensionsKt.hide
import app.abtesting.DebugLogKt.logDebug
import app.abtesting.ViewExtensionsKt.show
import app.abtesting.UiUtilsKt.showShortToast
import app.analytics.content.AnalyticsTracker
import app.comment.CommentView
import app.comment.LiveChatInteractorImpl
import app.livechat.presenter.LiveChatPresenterImpl
import h.d.b.n.view.BaseFragment
import app.ui.binding.LiveChatFragmentBinding
import app.ui.theme3.ListItemThemer
import app.ui.theme3.ThemeApplier
import com.veltevia.mirevio.view.model.ArgsItem
import com.veltevia.mirevio.view.model.ChannelListResponse
import com.veltevia.mirevio.view.model.ChatRegisterErrorRes
import com.veltevia.mirevio.view.model.CommentLoginResponse
import com.veltevia.mirevio.view.model.CommentSignupResponse
import com.veltevia.ottandroidbuildvariant.livevideo.view.LiveVideoActivity
import com.veltevia.ottandroidbuildvariant.login.view.LoginActivity
import com.veltevia.waztv.R
import okhttp3.OkHttpClient

class LiveChatFragment: BaseFragment(), CommentView {
    /**
     * Set only between onCreateView and onDestroyView, so the view hierarchy is not held after the
     * view is destroyed.
     */
    private var _binding: LiveChatFragmentBinding? = null

    /**
     * Created only in showChatView, so it exists only on the signed-in path; CommentAdapter reads
     * this same list instance.
     */
    private lateinit var listMessages: MutableList<ArgsItem>
    private lateinit var adapter: CommentAdapter
    lateinit var presenter: LiveChatPresenterImpl
    /**
     * userId, username and password are filled only by saveChatCredentials. A null userId means
     * chat credentials were never saved, which is checked by onSendClick and leaveChat.
     */
    private var userId: String? = null
    private var channelId: String? = null
    private var channelSlug: String? = null
    private var username: String? = null
    private var password: String? = null

    private val binding get() = _binding!!

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = LiveChatFragmentBinding.inflate(inflater, container, false)
        ListItemThemer(binding).apply()
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val bundle = arguments
        // The slug is optional; without it showChannelList falls back to the last channel in the
        // response.
        if (bundle != null && bundle.containsKey("key_channel_slug")) {
            channelSlug = bundle.getString("key_channel_slug")
        }
        setupViews()
    }

    private fun setupViews() {
        // Built on every view setup, with this fragment as the CommentView that receives the
        // presenter's callbacks.
        presenter = LiveChatPresenterImpl(OkHttpClient(), this, LiveChatInteractorImpl())

        if (CommonUtils.isLoggedIn(context)) {
            showChatView()
        } else {
            hide(binding.llAfterLoginView)
            show(binding.llBeforeLoginView)
        }

        binding.loginButton.setOnClickListener { onLoginClick(it) }
        binding.ibSendMessage.setOnClickListener { onSendClick(it) }
        binding.closeButton.setOnClickListener { onLeaveClick(it) }

        binding.etTypedMessage.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Whitespace-only text counts as empty, so "   " keeps the send icon dimmed,
                // matching the trim check in onSendClick.
                if (s.isNullOrEmpty() || s.trim().isEmpty()) {
                    if (ThemeApplier.isEnabled()) {
                        ListItemThemer.companion.tintButton(binding.ibSendMessage, false)
                    } else {
                        binding.ibSendMessage.setColorFilter(ContextCompat.getColor(requireContext(), R.color.secondary_text), android.graphics.PorterDuff.Mode.SRC_IN)
                    }
                } else {
                    if (ThemeApplier.isEnabled()) {
                        ListItemThemer.companion.tintButton(binding.ibSendMessage, true)
                    } else {
                        binding.ibSendMessage.setColorFilter(ContextCompat.getColor(requireContext(), R.color.white), android.graphics.PorterDuff.Mode.SRC_IN)
                    }
                }
            }

            override fun afterTextChanged(s: Editable?) {}
        })
    }

    private fun showChatView() {
        show(binding.llAfterLoginView)
        hide(binding.llBeforeLoginView)

        // reverseLayout is true, so index 0 of listMessages is drawn at the bottom of the list.
        val layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, true)
        listMessages = mutableListOf()
        adapter = CommentAdapter(listMessages)

        binding.rvChatMessages.layoutManager = layoutManager
        binding.rvChatMessages.adapter = adapter

        // Despite its name, loadChannels starts the chat login step; the channel list is requested
        // later, from saveChatCredentials.
        loadChannels()
    }

    private fun loadChannels() {
        showProgress2()
        presenter.loginChatUser(prefsModel.userAccessToken)
    }

    override fun hideLoading() {
        // This CommentView callback is used here to start registration; the progress row is hidden
        // by showLoading instead.
        registerChatUser()
    }

    private fun registerChatUser() {
        showProgress2()
        presenter.registerChatUser(prefsModel.userAccessToken)
    }

    override fun showChannelList(channelListResponse: ChannelListResponse) {
        // This loop leaves channelId set to the last channel's id. For channels [id1 "news", id2
        // "sports"], channelId becomes id2.
        channelListResponse.channels?.forEachIndexed { index, channelItem ->
            if (index == channelListResponse.channels?.size?.minus(1)) {
                channelId = channelItem?.id
            }
        }

        // The first channel whose name equals channelSlug overrides that default. With slug
        // "news", channelId becomes id1; with slug "music" it stays id2.
        channelListResponse.channels?.filter {
            it?.name == channelSlug
        }.let {
            if (!it.isNullOrEmpty()) {
                channelId = it[0]?.id
            }
        }

        // If any value is null, no connection is attempted and nothing is shown to the user.
        if (channelId != null && userId != null && username != null && password != null) {
            showProgress2()
            presenter.connectRocketChat(app.network.ApiFactory.resolveUrl("wss://chat.example/websocket"), userId!!, username!!, password!!, channelId!!)
        }
    }

    override fun showArgs(list: List<ArgsItem>?) {
        showLoading()
        // The check runs before the new items are added, so the welcome text shows only when both
        // the stored and incoming lists are empty.
        if (listMessages.isNullOrEmpty() && list.isNullOrEmpty()) {
            hide(binding.rvChatMessages)
            show(binding.tvWelcomeMessage)
        } else {
            show(binding.rvChatMessages)
            hide(binding.tvWelcomeMessage)
        }

        // An incoming [m1, m2, m3] becomes [m3, m2, m1, …older]. With the reversed layout, m3 sits
        // at the bottom.
        list?.let {
            // Reverse the list
            val reversedList = it.reversed()
            // Add the reversed items at the top
            listMessages.addAll(0, reversedList)
            // Notify adapter about data change
            adapter.notifyDataSetChanged()
        }
    }

    private fun saveChatCredentials(iserId: String?, username: String?, password: String?) {
        showProgress2()
        // The password is Base64-decoded and then passed to sha256Hex. The hashed value is what
        // gets stored and later sent to connectRocketChat.
        val pass = CommonUtils.sha256Hex(password?.let { decodeBase64(it) })
        userId = iserId
        this@LiveChatFragment.username = username
        this@LiveChatFragment.password = pass

        // Requesting channels only after the credentials are stored lets showChannelList find
        // userId, username and password already set.
        presenter.getChatChannels(prefsModel.userAccessToken)
    }

    override fun showLoading() {
        hide(binding.llProgressMessage)
    }

    fun showProgress2() {
        show(binding.llProgressMessage)
    }

    override fun showChatRegisterError(res: ChatRegisterErrorRes?) {
        if (res?.success == false) {
            showShortToast(requireContext(), "Live chat registration has been failed!")
            onClose()
        }
    }

    override fun showCommentSignup(chatSignupResponse: CommentSignupResponse) {
        logDebug("tttt", "chat signup response >$chatSignupResponse")
        // A missing username becomes "" so that the non-null check in showChannelList can still
        // pass.
        saveChatCredentials(chatSignupResponse.user?.id, chatSignupResponse.user?.username ?: "", chatSignupResponse.password)
    }

    override fun showCommentLogin(chatLoginResponse: CommentLoginResponse) {
        logDebug("tttt", "chat login response >$chatLoginResponse")
        saveChatCredentials(chatLoginResponse.id, chatLoginResponse.username ?: "", chatLoginResponse.password)

    }

    private fun leaveChat() {
        // With no saved credentials there is no chat session to end, so the panel closes directly.
        if (userId == null) {
            onClose()
        } else {
            presenter.logoutChatUser(userId!!)
            presenter.disconnect()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pending presenter work is cancelled only when the fragment itself is destroyed, not when
        // only its view is.
        presenter.cancel()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onPause() {
        super.onPause()
        // Each pause ends the chat session, so returning to the screen does not reuse the old
        // connection.
        leaveChat()
    }

    override fun onClose() {
        if (activity != null) {
            val manager = requireActivity().supportFragmentManager
            // The fragment removes itself from the activity's fragment manager.
            val trans = manager.beginTransaction()?.remove(this)
            trans?.commit()

            // When hosted by LiveVideoActivity, the video content is brought back after the chat
            // is removed.
            if (activity is LiveVideoActivity) {
                (activity as LiveVideoActivity).showLiveContent()
            }
        }
    }

    // click listeners
    fun onSendClick(view: View?) {
        // Sending is ignored until credentials have been saved.
        if (userId == null) return

        val message = binding.etTypedMessage.text.toString()
        if (message.trim().isNotEmpty()) {
            // The message id is derived from userId through CommonUtils.prefixWithTimestamp.
            val messageId = CommonUtils.prefixWithTimestamp(userId)
            presenter.sendMessage(message, userId!!, channelId, messageId)
            // Clearing the field also fires the TextWatcher, which dims the send icon again.
            binding.etTypedMessage.setText("")

            val imm = requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
            // Hides the soft keyboard after a successful send.
            imm?.hideSoftInputFromWindow(binding.etTypedMessage.windowToken, 0)

            AnalyticsTracker.trackSendChat(channelSlug, message)
        }

    }

    fun onLoginClick(view: View?) {
        AnalyticsTracker.trackChatLoginClicked(channelSlug)
        openLoginScreen()
    }

    fun onLeaveClick(view: View?) {
        leaveChat()
    }

    // helper method
    private fun openLoginScreen() {
        val intent = Intent(requireActivity(), LoginActivity::class.java)
        intent.putExtra("KEY_FROM_LIVE_CHAT", true)
        // The extra marks the login as started from live chat; REQUEST_LOGIN tags the activity
        // result.
        startActivityForResult(intent, REQUEST_LOGIN)
    }

    private fun decodeBase64(encoded: String): String {
        // DEFAULT flags are used, and the decoded bytes are read as UTF-8 text.
        val data = android.util.Base64.decode(encoded, android.util.Base64.DEFAULT)
        return String(data, charset("UTF-8"))
    }

    companion object {
        const val REQUEST_LOGIN = 1002
    }
}
