/*
 * Converts between byte arrays and spaced or unspaced hex text for Bluetooth commands and logs.
 */
package com.garromex.carlight.util;

/**
 * 蓝牙收发用的16进制转换
 */
public class TypeConversion {

    /**
     * 字节数组的前length个字节转成16进制文本，大写，字节之间用空格隔开，如 {0x0C,0x01} -> "0C 01"
     */
    public static String bytes2HexString(byte[] b, int length) {
        StringBuilder sb = new StringBuilder();
        // length must not exceed b.length; the caller chooses how many bytes are shown.
        for (int i = 0; i < length; i++) {
            if (i > 0) {
                sb.append(' ');
            }
            // Masking with 0xFF stops negative bytes from sign-extending, so (byte) 0xED prints ED
            // rather than FFFFFFED.
            sb.append(String.format("%02X", b[i] & 0xFF));
        }
        return sb.toString();
    }

    /**
     * 16进制文本转字节数组，两个字符一个字节，空格忽略，如 "EDF0000000E9" -> {0xED,0xF0,0,0,0,0xE9}
     */
    public static byte[] hexString2Bytes(String src) {
        String hex = src.replace(" ", "");
        // An odd digit count drops the last digit, since the division rounds down.
        byte[] ret = new byte[hex.length() / 2];
        for (int i = 0; i < ret.length; i++) {
            // Parsing as int and then casting wraps values above 127 to negative bytes, so ED
            // becomes -19.
            ret[i] = (byte) Integer.parseInt(hex.substring(i * 2, i * 2 + 2), 16);
        }
        return ret;
    }
}
