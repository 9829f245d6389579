/*
 * Callbacks the comment screen implements to show chat messages, the channel list, signup and
 * login replies and a chat registration error, plus showing and hiding loading, closing, and the
 * base view duties.
 */
package app.comment;

import com.veltevia.mirevio.view.model.ArgsItem;
import com.veltevia.mirevio.view.model.ChannelListResponse;
import com.veltevia.mirevio.view.model.ChatRegisterErrorRes;
import com.veltevia.mirevio.view.model.CommentLoginResponse;
import com.veltevia.mirevio.view.model.CommentSignupResponse;

import app.session.BaseView;

import java.util.List;

public interface CommentView extends BaseView {
    void showArgs(List<ArgsItem> response);

    void showChannelList(ChannelListResponse channelListResponse);

    void showCommentSignup(CommentSignupResponse commentSignupResponse);

    void showCommentLogin(CommentLoginResponse commentLoginResponse);

    void showLoading();

    void hideLoading();

    void onClose();

    void showChatRegisterError(ChatRegisterErrorRes chatRegisterErrorRes);
}
