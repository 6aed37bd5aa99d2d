/*
 * Distinct integer codes that tag packed custom attachments, such as the SnapChat code used by
 * packData.
 */
package com.garriro.iceriver.nim.extension;

public interface CustomAttachmentType {
    int Guess = 1;
    int SnapChat = 2;
    int Sticker = 3;
    int RTS = 4;
    int RedPacket = 5;
    int OpenedRedPacket = 6;
}
