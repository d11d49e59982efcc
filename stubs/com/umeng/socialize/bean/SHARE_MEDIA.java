// Stand-in for UMeng share's SHARE_MEDIA (the share targets of a remote SDK): the platform called here.
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    WEIXIN
}
