/*
 * Shows a bottom sheet of comments for one piece of content and lets the viewer post, edit and
 * delete them over a chat websocket. When the view is created it connects as a robot account to a
 * room named from the content, and that yields a room id. Posting needs a user session, so a send,
 * edit or delete made before then starts an app login or a chat login, falling back to
 * registration when chat login reports the user unregistered. Results come back through view model
 * LiveData and one flow: the room id releases any deferred user connection, and each flow emission
 * marks the chat ready and replays the action that was waiting. Incoming message batches are
 * reversed and prepended to a list that CommentsAdapter shows in a reverse layout.
 */
package app.ui.sheet

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Base64
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.Toast

import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.veltevia.mirevio.view.model.ArgsItem
import com.veltevia.ottandroidbuildvariant.analytics.model.ExtraInfo
import com.veltevia.ottandroidbuildvariant.analytics.model.PageInfo
import com.veltevia.ottandroidbuildvariant.login.view.LoginActivity
import com.veltevia.ottandroidbuildvariant.mvvm.viewmodels.CommentsSheetViewModel
import com.veltevia.waztv.R

import app.abtesting.CommonUtils.buildSlugKey
import app.abtesting.CommonUtils.getUserInfo
import app.abtesting.CommonUtils.isLoggedIn
import app.abtesting.CommonUtils.prefixWithTimestamp
import app.abtesting.CommonUtils.sha256Hex
import app.analytics.AnalyticsUtils
import app.analytics.content.AnalyticsTracker
import app.analytics.content.ContentData
import app.deeplink.NavigationIntents
import app.details.viewmodel.VideoDetailsLiveData
import app.dialogs.MessageDialog
import app.util.log.Logger
import app.ui.adapter.CommentsAdapter
import app.ui.binding.BottomSheetCommentsBinding
import app.ui.theme.ThemeCardBinder
import app.ui.theme3.ListItemThemer
import app.ui.theme3.ThemeApplier

import java.nio.charset.Charset

import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

/**
 * The deprecation suppression covers startActivityForResult, onActivityResult and
 * launchWhenStarted, which this class relies on.
 */
@Suppress("DEPRECATION")
class CommentsBottomSheet :
    BaseBottomSheetFragment2<BottomSheetCommentsBinding>(BottomSheetCommentsBinding::inflate) {
    /**
     * Chat user id set in connectChat. sendMessage does nothing while it is null, and the edit and
     * delete permission checks compare message ids against it.
     */
    private var userId: String? = null
    /**
     * Assigned in startRobotChat and read in connectChat to log the robot out before the user
     * connects. Reading it before startRobotChat has run throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var robotUserID: String
    /**
     * Room id delivered by getRoomId. It is null until then, which makes connectChat defer, and it
     * is passed as the room to the user connect, send and update calls.
     */
    private var chatToken: String? = null
    private lateinit var adapter: CommentsAdapter
    /**
     * Mutated in place by the message observers and deleteMessage, each followed by
     * notifyDataSetChanged.
     */
    private lateinit var listMessages: MutableList<ArgsItem>
    private val viewModel: CommentsSheetViewModel by viewModels()
    /**
     * Activity-scoped, so it is shared with the host activity. Its commentCount value drives the
     * sheet height.
     */
    private val chatViewModel: VideoDetailsLiveData by activityViewModels()
    private var contentId: String? = null
    private var contentTitle: String? = null
    private var contentType: String? = null
    /**
     * Becomes true on the first getCommentFlow emission and nothing here sets it back. Until then,
     * user actions route through startChatOrLogin.
     */
    private var chatReady = false
    /**
     * isEditing and isDeleting record which action to replay once the chat is ready. isEditing
     * also stays set after the text is loaded, so the next send becomes an update.
     */
    private var isEditing = false
    private var isDeleting = false
    /**
     * Message that a pending edit or delete applies to.
     */
    private var selectedItem: ArgsItem? = null
    /**
     * Holds at most one deferred connectChat call. A second call made before the room id arrives
     * replaces the first.
     */
    private var pendingConnect: (() -> Unit)? = null

    companion object {
        /**
         * Matched in onActivityResult to recognise the LoginActivity result.
         */
        const val LOGIN_REQUEST_CODE = 1009
    }

    /**
     * Builds a new ThemeCardBinder over the current binding on every call.
     */
    fun createPresenter(): ThemeApplier {
        return ThemeCardBinder(binding)
    }

    /**
     * Observers are registered before setupRecyclerView starts the robot connection, so the
     * responses to that connection have listeners waiting.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        createPresenter().apply()
        observeViewModel()
        setupRecyclerView()
    }

    private fun setupRecyclerView() {
        binding.headerBottom.titleText.text = getString(R.string.comments)
        listMessages = mutableListOf()
        // reverseLayout is true, so index 0 of listMessages is drawn at the bottom, next to the
        // input field.
        val layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, true)
        // On an edit click with the chat ready, the text is loaded at once. Otherwise the item and
        // flag are stored so that the getCommentFlow collector calls editMessage after the chat
        // connects.
        adapter = CommentsAdapter(listMessages, {
            if(chatReady){
                isEditing = true
                selectedItem = it
                editMessage(it)
            }
            else{
                isEditing = true
                selectedItem = it
                startChatOrLogin()
            }
        }, {
            confirmDelete(it)
        })

        binding.commentList.layoutManager = layoutManager
        binding.commentList.adapter = adapter

        // Both header listeners go on the same view; the second one replaces the first
        binding.headerBottom.closeButton.setOnClickListener { onCloseClicked(it) }
        binding.ibSendMessage.setOnClickListener { onSendClicked(it) }
        binding.headerBottom.closeButton.setOnClickListener { onLeaveClicked(it) }

        binding.etTypedMessage.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            // Blank or whitespace-only text gets the dim send tint; for example, "  " trims to
            // empty. Any visible character switches to the active tint, through the theme helpers
            // when ThemeApplier is enabled and otherwise through a plain SRC_IN colour filter.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if (s.isNullOrEmpty() || s.trim().isEmpty()) {
                    if (ThemeApplier.isEnabled())
                        ThemeCardBinder.helper.tintIcon(
                            binding.ibSendMessage,
                            false
                        )
                    else binding.ibSendMessage.setColorFilter(
                        ContextCompat.getColor(
                            requireContext(),
                            R.color.secondary_text
                        ), android.graphics.PorterDuff.Mode.SRC_IN
                    )
                } else {
                    if (ThemeApplier.isEnabled())
                        ListItemThemer.companion.tintButton(
                            binding.ibSendMessage,
                            true
                        )
                    else binding.ibSendMessage.setColorFilter(
                        ContextCompat.getColor(
                            requireContext(),
                            R.color.white
                        ), android.graphics.PorterDuff.Mode.SRC_IN
                    )
                }
            }

            override fun afterTextChanged(s: Editable?) {}
        })
        // Runs last, after the list and adapter exist, because message responses from this
        // connection write into them.
        startRobotChat()
    }

    private fun startRobotChat() {
        // Comment robot credentials
        val robotPassword = "ROBOT_PASSWORD_PLACEHOLDER"
        // Only the SHA-256 hex digest is passed to connectWithCommentRobot.
        val robotDigestPass = sha256Hex(robotPassword)
        robotUserID = "42"
        // Room setup
        val roomName = buildSlugKey(contentTitle, contentId)
        // The spinner stays up until a message, message response or error observer hides it.
        showLoading()
        viewModel.connectWithCommentRobot(
            app.network.ApiFactory.resolveUrl("wss://chat.example/websocket"),
            robotUserID,
            "comment.robot",
            robotDigestPass,
            roomName
        )
    }

    private fun observeViewModel() {
        // A completed registration connects with the returned user's id, password and username,
        // using an empty username if it is null.
        viewModel.getSignupResponse().observe(viewLifecycleOwner) {
            it?.let {
                connectChat(it.user?.id, it.user?.username ?: "", it.password)
            }
        }
        viewModel.getRegisterError().observe(viewLifecycleOwner) {
            hideLoading()
            Toast.makeText(
                requireContext(),
                "Something went wrong at registration!",
                Toast.LENGTH_SHORT
            ).show()
        }

        viewModel.getLoginResponse().observe(viewLifecycleOwner) {
            it?.let {
                Logger.log(it.toString())
                connectChat(it.id, it.username ?: "", it.password)
            }
        }
        viewModel.getLoginError().observe(viewLifecycleOwner) { errorRes ->
            hideLoading()
            errorRes?.let {
                // A 404 whose trimmed message equals "User not registered", ignoring case, leads
                // to registration. Other errors only show a toast, and a null error only hides the
                // spinner.
                if (it.statusCode == 404 && it.message?.trim()
                        .equals("User not registered", ignoreCase = true)
                ) {
                    registerAndChat()
                } else {
                    Toast.makeText(
                        requireContext(),
                        "Something went wrong at registration!",
                        Toast.LENGTH_SHORT
                    )
                        .show()
                }
            }
        }

        viewModel.getMessages().observe(viewLifecycleOwner) { newMessages ->
            hideLoading()
            newMessages?.let {
                // Worked example: a batch [a, b, null] becomes [b, a]. Entries already present, by
                // equals, are dropped, and the rest are inserted at index 0, which the reversed
                // layout shows at the bottom.
                val reversedMessages = it.filterNotNull().reversed()
                if (reversedMessages.isNotEmpty()) {
                    val uniqueMessages = reversedMessages.filterNot { listMessages.contains(it) }
                    listMessages.addAll(0, uniqueMessages)
                    adapter.notifyDataSetChanged()
                }
            }
        }

        viewModel.getMessageResponse().observe(viewLifecycleOwner) { response ->
            hideLoading()
            // Every listed message whose id equals the first arg's id takes the new msg text, and
            // its other fields stay unchanged.
            val itemsToUpdate = listMessages.filter { msg -> msg.id == response?.fields?.args?.get(0)?.id }

            itemsToUpdate.forEach { it.msg = response?.fields?.args?.get(0)?.msg }

            adapter.notifyDataSetChanged()
        }

        viewModel.getRoomId().observe(viewLifecycleOwner) { roomID ->
            roomID?.let {
                chatToken = it
                // The callback is cleared before it runs, so each stored request fires once.
                pendingConnect?.let { connect ->
                    pendingConnect = null
                    connect()
                }
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            // Each emission marks the chat ready and replays one action: an edit first, then a
            // delete, otherwise a send of whatever is in the input field. sendMessage ignores
            // blank text.
            viewModel.getCommentFlow().collect {
                chatReady = true
                if(isEditing){
                    editMessage(selectedItem)
                }else if(isDeleting){
                    deleteMessage(selectedItem)
                }else sendMessage()
            }
        }

        // The observed value is used directly as the sheet's layout height in pixels, and a null
        // value is ignored.
        chatViewModel.commentCount.observe(viewLifecycleOwner) { height ->
            height?.let {
                val layoutParams = binding.llBottomSheet.layoutParams
                layoutParams.height = it
                binding.llBottomSheet.layoutParams = layoutParams
            }
        }
    }

    private fun hideLoading() {
        binding.progressMessageLayout.visibility = View.GONE
    }

    private fun showLoading() {
        binding.progressMessageLayout.visibility = View.VISIBLE
    }

    private fun onCloseClicked(view: View) {
        dismiss()
    }

    private fun onSendClicked(view: View) {
        // Tracking happens before the ready check, so a send that first needs login is still
        // tracked with the current text.
        trackCommentSent()
        if (chatReady)
            sendMessage()
        else {
            startChatOrLogin()
        }
    }

    private fun onLeaveClicked(view: View) {
        leaveChat()
    }

    private fun connectChat(userId: String?, username: String, userPass: String?) {
        this.userId = userId
        val userPassword = userPass?.let { decodeBase64(it) }
        val userPassDigest = sha256Hex(userPassword)
        // The connection waits until the robot session has delivered a room id into chatToken. The
        // password arrives as Base64, is decoded as UTF-8, and is hashed before use.
        if (chatToken == null) {
            // The retry keeps the original Base64 password, so decoding and hashing repeat when
            // the room id arrives.
            pendingConnect = { connectChat(userId, username, userPass) }
            return
        }
        // Nothing happens, not even the spinner, unless a user id and digest are present. The
        // robot session is logged out by robotUserID before the user joins the room whose id is
        // chatToken.
        if (chatToken != null && this.userId != null && userPassDigest != null) {
            showLoading()
            viewModel.logout(robotUserID)
            // Close the robot's socket, then connect as the user
            viewModel.closeWebSocket()
            viewModel.connectWithRealUserId(
                app.network.ApiFactory.resolveUrl("wss://chat.example/websocket"),
                this.userId!!,
                username,
                userPassDigest,
                chatToken!!
            )
        }
    }

    private fun registerAndChat() {
        showLoading()
        // The outcome arrives through getSignupResponse or getRegisterError.
        lifecycleScope.launch {
            viewModel.register()
        }
    }

    private fun loginForChat() {
        showLoading()
        // launchWhenStarted holds the block while the fragment is below STARTED. The outcome
        // arrives through getLoginResponse or getLoginError.
        lifecycleScope.launchWhenStarted {
            viewModel.login()
        }
    }

    private fun startChatOrLogin() {
        // An existing app login goes straight to chat login. Otherwise LoginActivity opens, and
        // onActivityResult continues the flow.
        if (isLoggedIn(context)) {
            loginForChat()
        } else {
            launchLogin()
        }
    }

    private fun launchLogin() {
        val intent = Intent(requireActivity(), LoginActivity::class.java)
        intent.putExtra(
            "KEY_FROM_COMMENT_SHEET",
            true
        )
        startActivityForResult(intent, LOGIN_REQUEST_CODE)
    }

    private fun leaveChat() {
        // logout, close the socket and dismiss
        viewModel.logout(userId)
        viewModel.closeWebSocket()
        dismiss()
    }

    /**
     * Puts the message text into the input with the cursor at its end; for example, "hello" gives
     * selection 5. The update itself is sent by the next sendMessage while isEditing is set. A
     * message with another U id, or whose T starts with "uj", clears isEditing and shows a toast
     * instead.
     */
    private fun editMessage(selectedItem: ArgsItem?){
        hideLoading()
        selectedItem?.let {
            if (it.U?.id == userId) {
                if (!it.T.orEmpty().startsWith("uj")) {
                    binding.etTypedMessage.setText(it.msg)
                    binding.etTypedMessage.setSelection(it.msg?.length ?: 0)
                } else{
                    isEditing = false
                    Toast.makeText(
                        requireContext(),
                        "Username can't be edited!",
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }
            else{
                isEditing = false
                Toast.makeText(
                    requireContext(),
                    "You don't have permission to edit this message!",
                    Toast.LENGTH_SHORT
                ).show()
            }
        }
    }

    private fun deleteMessage(selectedItem: ArgsItem?){
        hideLoading()
        selectedItem?.let{
            // Cleared before the checks, so a refused delete is not replayed on the next flow
            // emission.
            isDeleting = false
            if (it.U?.id == userId) {
                // Join messages can't be deleted
                if (it.T.orEmpty().startsWith("uj")) {
                    return
                }
                viewModel.deleteMessage(userId, it.id)
                // After the server delete is requested, every local entry with the same id is
                // removed.
                listMessages.removeAll { message -> message.id == it.id }
                adapter.notifyDataSetChanged()
                Toast.makeText(
                    requireContext(),
                    getString(R.string.comment_is_deleted),
                    Toast.LENGTH_SHORT
                ).show()
            }
            else{
                Toast.makeText(
                    requireContext(),
                    "You don't have permission to delete this message!",
                    Toast.LENGTH_SHORT
                ).show()
            }
        }
    }

    /**
     * A positive click deletes at once when the chat is ready. Otherwise it stores the item, sets
     * isDeleting and starts login, leaving the delete to the getCommentFlow collector. Cancel does
     * nothing.
     */
    private fun confirmDelete(selectedItem: ArgsItem){
        MessageDialog.Builder(childFragmentManager)
            .setLayoutRes(R.layout.custom_dialog_pr_nl)
            .setTitle(getString(R.string.delete_comment))
            .setMessage(getString(R.string.delete_comment_msg))
            .setPositiveText(getString(R.string.delete_button_text))
            .setNegativeText(getString(R.string.cancel_button_text))
            .setListener(object : MessageDialog.ButtonListener {
                override fun onPositiveClick() {
                    if(chatReady){
                        deleteMessage(selectedItem)
                    }else{
                        isDeleting = true
                        this@CommentsBottomSheet.selectedItem = selectedItem
                        startChatOrLogin()
                    }
                }

                override fun onNegativeClick() {

                }
            })
            .build()
            .showDialog()
    }
    private fun sendMessage() {
        // Copied to a local so that the null check holds for the whole body.
        val userId = this.userId
        if (userId != null) {
            val messageText = binding.etTypedMessage.text.toString()
            if (messageText.trim().isNotEmpty()) {
                //send to socket
                if (isEditing) {
                    isEditing = false
                    viewModel.updateMessage(userId, binding.etTypedMessage.text.toString(), chatToken, selectedItem?.id)
                }
                else {
                    viewModel.sendMessage(
                        messageText,
                        userId,
                        chatToken,
                        prefixWithTimestamp(userId)
                    )
                }
                // reset input
                binding.etTypedMessage.setText("")
                // Clearing the text also fires the TextWatcher, which sets the dim send tint, and
                // the keyboard is then hidden.
                val inputMethodManager =
                    requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
                inputMethodManager?.hideSoftInputFromWindow(binding.etTypedMessage.windowToken, 0)
            }
        }
    }

    /**
     * Builds the analytics event from the content fields read in onCreate and the text typed at
     * click time. getUserInfo is called twice.
     */
    private fun trackCommentSent() {
        AnalyticsTracker.trackSendComment(
            PageInfo(
                AnalyticsUtils.joinWithLabel(
                    "content",
                    contentTitle
                ), "content"
            ),
            getUserInfo(requireContext()), ExtraInfo().apply {
                paid = getUserInfo(requireContext()).isSubscribed
                contentData = (ContentData().apply {
                    setContentId(contentId)
                    setTitle(contentTitle)
                    setProgramTitle(contentType)
                })
                medium = "comment_sheet"
            }, binding.etTypedMessage.text.toString()
        )
    }

    /**
     * Decodes with Base64.DEFAULT and reads the bytes as UTF-8. Malformed input makes
     * Base64.decode throw IllegalArgumentException.
     */
    private fun decodeBase64(base64: String): String {
        val data: ByteArray = Base64.decode(base64, Base64.DEFAULT)
        return String(data, Charset.forName("UTF-8"))
    }

    override fun onResume() {
        super.onResume()
        "onResume arguments >${arguments?.getInt("height")}"
        restoreSheetHeight(arguments, binding.llBottomSheet)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled results are ignored, so a pending edit, delete or send stays stored but does
        // not run.
        if (resultCode != Activity.RESULT_OK) {
            return
        }
        when (requestCode) {
            LOGIN_REQUEST_CODE -> {
                if (isLoggedIn(context)) {
                    loginForChat()
                } else {
                    Logger.log("onActivityResult user NOT logged in")
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With no arguments, the content id, title and type all stay null, and the room name and
        // analytics are built from those nulls.
        arguments?.let {
            contentId = it.getString(NavigationIntents.bongoIdKey)
            contentTitle = it.getString(NavigationIntents.contentTitleKey)
            contentType = it.getString(NavigationIntents.programTitleKey)

        }
    }
}
