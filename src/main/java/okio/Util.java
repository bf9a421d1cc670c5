/*
 * Stateless byte helpers: an offset/count bounds check, byte-order swaps, throwing any Throwable
 * without declaring it, and a byte-range comparison.
 */
package okio;

import java.nio.charset.Charset;

final class Util {

	public static final Charset UTF_8 = Charset.forName("UTF-8");

	private Util() {
	}

	public static void checkOffsetAndCount(long size, long offset, long byteCount) {
		// ORing the two values keeps the sign bit of either negative one, and testing size -
		// offset avoids the overflow of offset + byteCount, so size=10, offset=4, byteCount=7
		// throws because 6 < 7.
		if ((offset | byteCount) < 0 || offset > size || size - offset < byteCount) {
			throw new ArrayIndexOutOfBoundsException(
					String.format("size=%s offset=%s byteCount=%s", size, offset, byteCount));
		}
	}

	public static short reverseBytes(short s) {
		// Masking stops sign extension, so 0x1234 becomes 0x3412.
		int i = s & 0xffff;
		int reversed = (i & 0xff00) >>> 8 | (i & 0x00ff) << 8;
		return (short) reversed;
	}

	public static int reverseBytes(int i) {
		return (i & 0xff000000) >>> 24
				| (i & 0x00ff0000) >>> 8
				| (i & 0x0000ff00) << 8
				| (i & 0x000000ff) << 24;
	}

	public static void sneakyRethrow(Throwable t) {
		Util.<Error>sneakyThrow2(t);
	}

	private static <T extends Throwable> void sneakyThrow2(Throwable t) throws T {
		throw (T) t;
	}

	public static boolean rangeEquals(byte[] segmentBytes, int segmentPos, byte[] bytesLimit, int bytesPos, int byteCount) {
		for (int i = 0; i < byteCount; i++) {
			if (segmentBytes[i + segmentPos] != bytesLimit[i + bytesPos]) return false;
		}
		return true;
	}
}
