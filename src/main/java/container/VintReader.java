package container;

import mediautil.ScratchBuffer;

public final class VintReader {
    public final ScratchBuffer scratch;
    public int bytesRead;

    public final long readVint(extractor.ExtractorSource input) {
        ScratchBuffer buffer = this.scratch;
        input.peekBytes(buffer.data, 0, 1, false);

        int firstByte = buffer.data[0] & 255;
        // A zero first byte has no length marker, so Long.MIN_VALUE signals it and bytesRead is
        // not advanced.
        if (firstByte == 0) {
            return Long.MIN_VALUE;
        }

        int mask = 128;
        int additionalBytes = 0;

        // Determine the number of additional bytes to read
        while ((firstByte & mask) == 0) {
            mask >>= 1;
            additionalBytes++;
        }

        // Extract initial value bits and read additional bytes
        long value = firstByte & ~mask;
        input.peekBytes(buffer.data, 1, additionalBytes, false);

        // Combine bytes into the final value
        for (int i = 0; i < additionalBytes; i++) {
            value = (value << 8) + (buffer.data[i + 1] & 255);
        }

        // bytesRead grows by the full encoded width, including the marker byte.
        bytesRead += 1 + additionalBytes;
        return value;
    }

    public VintReader() {
        this.scratch = new ScratchBuffer(8);
    }
}
