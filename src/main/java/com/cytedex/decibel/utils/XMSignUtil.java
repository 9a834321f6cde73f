package com.cytedex.decibel.utils;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.UUID;

/**
 * 签名工具类
 */
public class XMSignUtil {


    /**
     * sig = md5(sha1(timeMillis + nonce + timeMillis) + key), both as lowercase hex. With
     * timeMillis 1000 and nonce "ab", the SHA-1 input is "1000ab1000".
     */
    public static String makeSign(String key, String nonce, long timeMillis) {
        String signTmp = timeMillis + nonce + timeMillis;
        signTmp = sha1(signTmp);
        return md5(signTmp + key);
    }

    /**
     * SHA-1加密，调用系统的加密算法
     *
     * @param info 待加密的字符串
     * @return 已经被加密的字符串
     */
    public static String sha1(String info) {
        return hexDigest(info, "SHA-1");
    }

    /**
     * MD5加密，调用系统的加密算法
     *
     * @param info 待加密的字符串
     * @return 已经被加密的字符串
     */
    public static String md5(String info) {
        return hexDigest(info, "MD5");
    }

    /**
     * 加密
     *
     * @param info 待加密的字符串
     * @return 已经被加密的字符串
     */
    public static String hexDigest(String info, String algorithm) {
        try {
            MessageDigest digest = MessageDigest.getInstance(algorithm);
            // getBytes() uses the platform default charset, so non-ASCII input hashes in that
            // encoding.
            digest.update(info.getBytes());
            byte[] bs = digest.digest();

            StringBuffer hexString = new StringBuffer();

            for (int i = 0; i < bs.length; i++) {
                // Masking stops sign extension: byte -1 becomes 255, giving "ff" rather than
                // "ffffffff".
                int temp = bs[i] & 0xFF;
                String hex = Integer.toHexString(temp);
                // Single-digit values get a leading 0, e.g. 0x0a gives "0a", so SHA-1 yields 40
                // chars and MD5 32.
                if (hex.length() < 2) {
                    hexString.append(0);
                }
                hexString.append(hex);
            }

            return hexString.toString();

        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        // Reached only if the algorithm is unavailable; callers then get "".
        return "";
    }


    /**
     * 获取随机字符串 Nonce String 字母+数字
     */
    public static synchronized String getUUID() {
        String s = UUID.randomUUID().toString();
        //去掉“-”符号
        // A random UUID without dashes is 32 hex characters.
        return s.replace("-", "");
    }
}
