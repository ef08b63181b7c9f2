// Stand-in for com.umeng.socialize.bean.SHARE_MEDIA of the UMeng share SDK: the platforms this app names.
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    SINA("新浪微博"), QQ("QQ"), WEIXIN("微信");

    private final String label;

    SHARE_MEDIA(String label) {
        this.label = label;
    }

    /** The name a person sees for the platform. */
    @Override
    public String toString() {
        return label;
    }
}
