/*
 * Computes MD5 digests as 32-character hex strings. md5Hex hashes a string's bytes in the platform
 * default charset and returns uppercase; md5HexBytes hashes a byte array and returns lowercase.
 * Each byte becomes two characters, high nibble first. Both return null on any exception.
 */
package com.norrotix.android.show.util;

import java.security.MessageDigest;

/**
 * 将结果转换为32位
 */
public final class Md5Utils {
	public static final String md5Hex(String str) {
		char hexDigits[] = { '0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'A', 'B', 'C', 'D', 'E', 'F' };
		try {
			byte[] strTemp = str.getBytes();
			MessageDigest mdTemp = MessageDigest.getInstance("MD5");
			mdTemp.update(strTemp);
			byte[] md = mdTemp.digest();
			int j = md.length;
			char[] strDigest = new char[j * 2];
			int k = 0;
			for (int i = 0; i < j; i++) {
				byte byteMid = md[i];
				// Shift binds tighter than &. Example: byte 0xA7 widens to 0xFFFFFFA7, >>> 4 then
				// & 0xf gives 0xA, and the low nibble gives 7, so the output is "A7".
				strDigest[k++] = hexDigits[byteMid >>> 4 & 0xf];
				strDigest[k++] = hexDigits[byteMid & 0xf];
			}
			return new String(strDigest);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * 
	 * @param source
	 * @return 小写的32位MD5值
	 */
	public static final String md5HexBytes(byte[] source) {
		String result = null;
		char hexDigits[] = { '0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f' };
		// 用来将字节转换成 16 进制表示的字符

		try {
			java.security.MessageDigest md = java.security.MessageDigest.getInstance("MD5");

			md.update(source);
			byte tmp[] = md.digest();
			// MD5 的计算结果是一个 128 位的长整数，
			char str[] = new char[16 * 2];
			// 所以表示成 16 进制需要 32 个字符
			int k = 0;
			for (int i = 0; i < 16; i++) {
				byte byte0 = tmp[i];
				str[k++] = hexDigits[byte0 >>> 4 & 0xf];
				str[k++] = hexDigits[byte0 & 0xf];
			}
			result = new String(str);
		} catch (Exception e) {

		}
		return result;
	}
}
