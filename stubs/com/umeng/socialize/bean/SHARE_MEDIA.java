// Stand-in for Umeng share's platform names (not served here and not rebuilt; see UMShareAPI).
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    WEIXIN, QQ
}
