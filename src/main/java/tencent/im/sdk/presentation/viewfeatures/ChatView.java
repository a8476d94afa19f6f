/*
 * Chat screen contract: single or batched messages, revoked messages, drafts, send results and
 * toasts going in, and input actions for text, files, images, photos, video and voice going out.
 */
package tencent.im.sdk.presentation.viewfeatures;

import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.ext.message.TIMMessageDraft;
import com.tencent.imsdk.ext.message.TIMMessageLocator;

import java.util.List;

public interface ChatView extends MvpView{

    void showMessage(TIMMessage message);

    void showMessage(List<TIMMessage> messages);

    /**
     * Gets a locator that identifies the revoked message, not the message itself.
     */
    void showRevokeMessage(TIMMessageLocator locator);

    void clearAllMessage();

    void onSendMessageSuccess(TIMMessage message);

    /**
     * Gets the failed message with the SDK error code and description.
     */
    void onSendMessageFail(int code, String desc, TIMMessage message);

    void showDraft(TIMMessageDraft draft);

    void showToast(String msg);

    void sendFile();

    void sendImage();

    void sendPhoto();

    void sendText();

    /**
     * @param path 发送小视频
     * */
    void sendVideo(String path);

    void videoAction();

    void startSendVoice();

    void cancelSendVoice();
    
    void endSendVoice();
    
    void sending();

}
