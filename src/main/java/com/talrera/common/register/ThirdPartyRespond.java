/*
 * Immutable result of a third-party login. The platform and code say how it ended, msg gives the
 * reason, and user carries the account only on success.
 */
package com.talrera.common.register;

import com.talrera.common.share.core.ShareManager;

/**
 * 第三方登录结果, posted on EventBus. code: 1 成功 (user is set), 2 取消, 3 失败 (msg says why).
 */
public class ThirdPartyRespond {
    private final int code;
    private final ShareManager.SharePlatform platform;
    private final String msg;
    /**
     * Null unless code is 1; the WeChat callback always passes null.
     */
    private final User user;

    public ThirdPartyRespond(int code, ShareManager.SharePlatform platform, String msg, User user) {
        this.code = code;
        this.platform = platform;
        this.msg = msg;
        this.user = user;
    }

    public int getCode() {
        return code;
    }

    public ShareManager.SharePlatform getPlatform() {
        return platform;
    }

    public User getUser() {
        return user;
    }

    @Override
    public String toString() {
        // msg is printed here, though no getter exposes it.
        return "ThirdPartyRespond{code=" + code + ", platform=" + platform + ", msg=" + msg + ", user=" + user + "}";
    }

    /**
     * 第三方账号信息
     */
    public static class User {
        private final String unionId;
        private final String nick;
        private final String avatar;

        public User(String unionId, String nick, String avatar) {
            this.unionId = unionId;
            this.nick = nick;
            this.avatar = avatar;
        }

        public String getUnionId() {
            return unionId;
        }

        public String getNick() {
            return nick;
        }

        public String getAvatar() {
            return avatar;
        }

        @Override
        public String toString() {
            // Leaves out the avatar.
            return "User{unionId=" + unionId + ", nick=" + nick + "}";
        }
    }
}
