/*
 * Integer type codes for custom attachments; SnapChatAttachment passes SnapChat to
 * CustomAttachParser.packData.
 */
package com.welrolor.rongxin.session.extension;

/**
 * 自定义消息的类型
 */
public interface CustomAttachmentType {

    int Guess = 0x01;

    int SnapChat = 0x2;

    int Sticker = 0x3;

    int RTS = 0x04;

    //红包
    int RedPacket = 0x05;

    //红包被领取
    int OpenedRedPacket = 0x06;
}
