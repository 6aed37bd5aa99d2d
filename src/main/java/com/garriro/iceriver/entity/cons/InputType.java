package com.garriro.iceriver.entity.cons;

/**
 * InputType的简化版
 */
public class InputType {
    /**
     * 文本-默认
     */
    public static final int TEXT = 0x00000001;
    /**
     * 数字-默认
     */
    public static final int NUMBER = 0x0000002;
    /**
     * 电话-默认
     */
    public static final int PHONE = 0x0000003;
    /**
     * 密码-默认
     */
    public static final int PASSWORD = 0x00000081;
    /**
     * 数字密码-默认
     */
    public static final int NUMBER_PASSWORD = 0x0000012;
    /**
     * 电子邮箱-默认
     */
    public static final int EMAIL_ADDRESS = 0x00000021;
}
