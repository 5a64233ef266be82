package com.garriro.laywer.ui.session.extension;

/**
 * 自定义消息 Attachment 数据类型
 */
public interface CustomAttachmentType {

    /**
     * Type codes written into packed attachment data. Keep each value unique and unchanged,
     * because stored and received messages carry these numbers.
     */
    int Guess = 1;
    int SnapChat = 2;
    int Sticker = 3;
    int RTS = 4;
    int RedPacket = 5; // 领取红包
    int OpenedRedPacket = 6; // 已打开的红包

}
