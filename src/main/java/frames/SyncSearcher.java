/*
 * Validates a FLAC frame header at the buffer's position and reports the frame's first sample.
 * Bytes are read in header order: sync code, block size and sample rate codes, channel byte, coded
 * number, optional size and rate values, then a CRC-8 over all of them. The buffer stays past
 * whatever was read, even on failure.
 */
package frames;

import extractor.SeekMap;
import extractor.SeekState;

import util.ByteBuffer;

/** Checks FLAC frame headers. */
public final class SyncSearcher {
    /**
     * True when the buffer opens a valid frame header with the sync code; then sets the state's
     * sampleNumber to the frame's first sample.
     */
    public static boolean checkFrameHeader(ByteBuffer buffer, SeekMap seekMap, int syncCode, SeekState state) {
        int start = buffer.getPosition();
        // Two bytes read big-endian and compared with the caller's sync code.
        if ((buffer.readUnsignedByte() << 8 | buffer.readUnsignedByte()) != syncCode) {
            return false;
        }
        int codes = buffer.readUnsignedByte();
        int blockSizeCode = codes >> 4;
        int sampleRateCode = codes & 15;
        int channels = buffer.readUnsignedByte();
        // Reserved or invalid values fail early: block size code 0, sample rate code 15, a channel
        // assignment above 10, or a set low reserved bit.
        if (blockSizeCode == 0 || sampleRateCode == 15 || channels >> 4 > 10 || (channels & 1) != 0) {
            return false;
        }
        long number = readCodedNumber(buffer);
        if (number < 0) {
            return false;
        }
        // Block size codes 6 and 7, and sample rate codes 12 to 14, are followed by their value.
        buffer.skipBytes(blockSizeCode == 6 ? 1 : blockSizeCode == 7 ? 2 : 0);
        buffer.skipBytes(sampleRateCode == 12 ? 1 : sampleRateCode == 13 || sampleRateCode == 14 ? 2 : 0);
        int crc = 0;
        // CRC-8 with polynomial 0x07 and start value 0 over every header byte from start up to
        // here, which is why the optional values are skipped first.
        for (int index = start; index < buffer.getPosition(); index++) {
            crc ^= buffer.data[index] & 255;
            for (int bit = 0; bit < 8; bit++) {
                crc = ((crc << 1) ^ ((crc & 0x80) != 0 ? 0x07 : 0)) & 255;
            }
        }
        if (buffer.readUnsignedByte() != crc) {
            return false;
        }
        // The sync code's last bit marks variable blocks, whose coded number is the sample number.
        state.sampleNumber = (syncCode & 1) == 1 ? number : number * seekMap.blockSize;
        return true;
    }

    /** Reads a UTF-8 coded number of one to seven bytes; -1 when it is malformed. */
    private static long readCodedNumber(ByteBuffer buffer) {
        int first = buffer.readUnsignedByte();
        if ((first & 0x80) == 0) {
            return first;
        }
        // Counts the 1 bits after the leading one to find how many continuation bytes follow.
        // Example: 0xC3 has one, so extra is 1 and mask stops at 0x20.
        int mask = 0x40;
        int extra = 0;
        while ((first & mask) != 0) {
            extra++;
            mask >>= 1;
        }
        // extra 0 means a lone continuation byte (10xxxxxx); 0xFF gives 7 and is refused, while
        // 0xFE gives 6, the longest form of seven bytes.
        if (extra == 0 || extra > 6) {
            return -1;
        }
        // The first byte keeps only the bits below the stop bit. Example: 0xC3 & 0x1F is 3; a next
        // byte 0x85 then gives 3 << 6 | 5 = 197.
        long value = first & (mask - 1);
        for (int index = 0; index < extra; index++) {
            int next = buffer.readUnsignedByte();
            // Each continuation byte must have the form 10xxxxxx.
            if ((next & 0xC0) != 0x80) {
                return -1;
            }
            value = value << 6 | next & 0x3F;
        }
        return value;
    }
}
