/*
 * Holds the state for reading nested elements: a queue of pending headers that pair a timestamp
 * with a length, a VarintReader, and an 8-byte scratch array used to assemble big-endian unsigned
 * integers.
 */
package container;

import java.util.ArrayDeque;

public final class ElementReader {

    public final byte[] scratch;
    public final ArrayDeque<ElementHeader> pendingElements;
    public final VarintReader varintReader;

    public ElementProcessor.Handler listener;
    public int depth;

    public long position;
    public int remaining;

    public static final class ElementHeader {
        public final int length;
        public final long timestamp;

        public ElementHeader(long timestamp, int length) {
            this.length = length;
            this.timestamp = timestamp;
        }

    }
    /**
     * Reads numBytes bytes into the 8-byte scratch array, so numBytes can be at most 8, and folds
     * them in most significant first; bytes 0x01 0x02 give 258.
     */
    public final long readUnsignedLong(extractor.ExtractorSource input, int numBytes) {
        byte[] data = this.scratch;
        input.readBytes(data, 0, numBytes, false);

        long value = 0;
        for (int i = 0; i < numBytes; i++) {
            value = (value << 8) | (data[i] & 0xff);
        }
        return value;
    }

    public ElementReader() {
        this.scratch = new byte[8];
        this.pendingElements = new ArrayDeque<>();
        this.varintReader = new VarintReader();
    }
}
