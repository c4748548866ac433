/*
 * Reads variable-length integers in which the highest set bit of the first byte gives the total
 * length, from 1 to 8 bytes. readVarint pulls bytes from an ExtractorSource, uses findLengthMask
 * to size the integer and parseVarint to assemble it from the shared scratch array. The state and
 * length fields persist between calls, so a read interrupted after the first byte resumes without
 * reading that byte again.
 */
package container;

public final class VarintReader {

    public final byte[] scratch;
    public int length;
    public int state;

    public static final long[] VINT_MASKS = new long[]{128, 64, 32, 16, 8, 4, 2, 1};

    public VarintReader() {
        this.scratch = new byte[8];
        this.state = 0;
    }

    public static long parseVarint(int length, boolean removeMask, byte[] bytes) {
        long value = bytes[0] & 255;
        if (removeMask) {
            // Clears the length marker bit: for length 2 the mask is 64, so bytes 0x41 0x05 give
            // 0x01 and then 0x0105, which is 261.
            value &= ~VINT_MASKS[length - 1];
        }
        for (int index = 1; index < length; index++) {
            value = (value << 8) | (bytes[index] & 255);
        }
        return value;
    }

    /**
     * Scans from bit 128 downward, so 0x40 returns 2, 0x80 returns 1, and a zero byte returns -1.
     */
    public static int findLengthMask(int firstByte) {
        for (int index = 0; index < 8; index++) {
            if ((VINT_MASKS[index] & firstByte) != 0) {
                return index + 1;
            }
        }
        return -1;
    }

    public final long readVarint(extractor.ExtractorSource input, boolean allowEof, boolean removeMask, int maxLength) {
        int currentState = this.state;
        byte[] buffer = this.scratch;
        if (currentState == 0) {
            // When allowEof is true, end of input before the first byte returns -1 and leaves the
            // state at 0.
            if (!input.readBytes(buffer, 0, 1, allowEof)) {
                return -1L;
            }
            this.length = findLengthMask(buffer[0] & 255);
            int foundLength = this.length;
            if (foundLength == -1) {
                throw new IllegalStateException("No valid varint length mask found");
            }
            this.state = 1;
        }
        int currentLength = this.length;
        // A varint longer than maxLength returns -2 with its first byte already consumed and the
        // state reset to 0.
        if (currentLength > maxLength) {
            this.state = 0;
            return -2L;
        }
        if (currentLength != 1) {
            input.readBytes(buffer, 1, currentLength - 1, false);
        }
        this.state = 0;
        return parseVarint(this.length, removeMask, buffer);
    }
}
