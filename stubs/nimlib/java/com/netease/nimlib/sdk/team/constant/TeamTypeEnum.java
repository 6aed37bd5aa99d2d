// Stand-in for the NetEase IM SDK: kind of team (normal discussion group or advanced team).
package com.netease.nimlib.sdk.team.constant;

public enum TeamTypeEnum {
    Normal, Advanced
}
