package com.netease.nim.uikit.tryine.custom;

/**
 * 自定义Attachment的类型定义
 */
public interface CustomAttachmentType {
    int Guess = 1; // 竞猜
    int SnapChat = 2; // 阅后即焚
    int Sticker = 3; //贴图表情
    int RTS = 4; //白板会话
    /**
     * SuggestAttachment always uses this type, so share cards carry 5.
     */
    int Share = 5; //导购交互课

}
