package util;

/** Bytes read in order from position; limit is the count of bytes that were filled in. */
public final class ByteBuffer {
    public final byte[] data;
    public int limit;
    private int position;

    public ByteBuffer(int size) {
        data = new byte[size];
        limit = size;
    }

    public void setLimit(int limit) {
        this.limit = limit;
    }

    public int getPosition() {
        return position;
    }

    public int readUnsignedByte() {
        return data[position++] & 255;
    }

    public void skipBytes(int count) {
        position += count;
    }
}
