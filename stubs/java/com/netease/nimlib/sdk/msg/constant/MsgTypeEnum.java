// Stand-in for the IM SDK: the kinds of message body this stand-in carries.
package com.netease.nimlib.sdk.msg.constant;

public enum MsgTypeEnum {
    text, custom
}
