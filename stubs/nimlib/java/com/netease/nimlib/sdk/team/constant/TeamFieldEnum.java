// Stand-in for the NetEase IM SDK: settable fields of a team.
package com.netease.nimlib.sdk.team.constant;

public enum TeamFieldEnum {
    Name
}
