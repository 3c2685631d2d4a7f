/*
 * Stand-in for com.tencent.imsdk.TIMMessageListener of the Tencent IM SDK (legacy TIM API); see TIMManager.
 */
package com.tencent.imsdk;

import java.util.List;

public interface TIMMessageListener {
    /**
     * New messages for the logged-in account, on the main thread.
     */
    boolean onNewMessages(List<TIMMessage> msgs);
}
