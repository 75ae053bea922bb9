package com.ixtefen.localvape;

/**
 * Base64 with the standard alphabet and padding, as the API expects for uploaded images.
 * encode3to4 and decode4to3 convert one group, for Base64InputStream.
 */
public class Base64Encoder {

	private static final byte[] ALPHABET =
			"ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/".getBytes();

	/** Encodes the first numSigBytes (1 to 3) of source into four characters of destination. */
	static byte[] encode3to4(byte[] source, int numSigBytes, byte[] destination, int options) {
		int in = (numSigBytes > 0 ? (source[0] & 0xFF) << 16 : 0)
				| (numSigBytes > 1 ? (source[1] & 0xFF) << 8 : 0)
				| (numSigBytes > 2 ? (source[2] & 0xFF) : 0);
		destination[0] = ALPHABET[in >>> 18];
		destination[1] = ALPHABET[(in >>> 12) & 0x3F];
		destination[2] = numSigBytes > 1 ? ALPHABET[(in >>> 6) & 0x3F] : (byte) '=';
		destination[3] = numSigBytes > 2 ? ALPHABET[in & 0x3F] : (byte) '=';
		return destination;
	}

	/** Decodes four characters of source into destination; returns how many bytes it wrote. */
	static int decode4to3(byte[] source, byte[] destination, int options) {
		int value = 0;
		int count = 0;
		for (int i = 0; i < 4; i++) {
			if (source[i] == '=') {
				break;
			}
			int digit = indexOf(source[i]);
			if (digit < 0) {
				throw new IllegalArgumentException("Bad Base64 character " + (char) source[i]);
			}
			value |= digit << (18 - 6 * i);
			count++;
		}
		for (int i = 0; i < count - 1; i++) {
			destination[i] = (byte) (value >>> (16 - 8 * i));
		}
		return count - 1;
	}

	private static int indexOf(byte c) {
		for (int i = 0; i < ALPHABET.length; i++) {
			if (ALPHABET[i] == c) {
				return i;
			}
		}
		return -1;
	}

	public static String encode(byte[] source) {
		byte[] out = new byte[(source.length + 2) / 3 * 4];
		byte[] group = new byte[4];
		for (int i = 0, o = 0; i < source.length; i += 3, o += 4) {
			byte[] three = { source[i], i + 1 < source.length ? source[i + 1] : 0,
					i + 2 < source.length ? source[i + 2] : 0 };
			encode3to4(three, Math.min(3, source.length - i), group, 0);
			System.arraycopy(group, 0, out, o, 4);
		}
		return new String(out);
	}
}
