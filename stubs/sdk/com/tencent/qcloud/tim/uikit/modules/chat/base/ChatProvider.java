/*
 * Stand-in for com.tencent.qcloud.tim.uikit.modules.chat.base.ChatProvider of Tencent's TUIKit (not
 * served by any registry): the messages of the open chat, oldest first.
 */
package com.tencent.qcloud.tim.uikit.modules.chat.base;

import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;

import java.util.ArrayList;
import java.util.List;

public class ChatProvider {
    private final List<MessageInfo> dataSource = new ArrayList<>();
    private Runnable onChanged;

    public List<MessageInfo> getDataSource() {
        return dataSource;
    }

    /**
     * Run after every change of the data source.
     */
    public void setOnChangedListener(Runnable onChanged) {
        this.onChanged = onChanged;
    }

    public void addMessageInfos(List<MessageInfo> infos, boolean front) {
        dataSource.addAll(front ? 0 : dataSource.size(), infos);
        changed();
    }

    public void clear() {
        dataSource.clear();
        changed();
    }

    private void changed() {
        if (onChanged != null) {
            onChanged.run();
        }
    }
}
