/*
 * Stand-in for com.tencent.qcloud.tim.uikit.modules.chat.layout.input.InputLayout of Tencent's TUIKit
 * (not served by any registry): a text box and a "发送" button, built in code. Only text is sent; there
 * are no photo, capture, video or file actions.
 */
package com.tencent.qcloud.tim.uikit.modules.chat.layout.input;

import android.content.Context;
import android.view.Gravity;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfoUtil;

public class InputLayout extends LinearLayout {
    public interface MessageHandler {
        void sendMessage(MessageInfo msg);
    }

    private final EditText input;
    private MessageHandler messageHandler;

    public InputLayout(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        input = new EditText(context);
        addView(input, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        Button send = new Button(context);
        send.setText("发送");
        send.setOnClickListener(v -> {
            String text = input.getText().toString();
            // Blank text is not sent.
            if (text.trim().isEmpty() || messageHandler == null) {
                return;
            }
            messageHandler.sendMessage(MessageInfoUtil.buildTextMessage(text));
            input.setText("");
        });
        addView(send, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    public void setMessageHandler(MessageHandler messageHandler) {
        this.messageHandler = messageHandler;
    }

    /**
     * There is no capture action to show or hide.
     */
    public void disableCaptureAction(boolean disable) {
    }

    /**
     * There is no file action to show or hide.
     */
    public void disableSendFileAction(boolean disable) {
    }

    /**
     * There is no photo action to show or hide.
     */
    public void disableSendPhotoAction(boolean disable) {
    }

    /**
     * There is no video action to show or hide.
     */
    public void disableVideoRecordAction(boolean disable) {
    }
}
