// Stand-in for the nano protobuf runtime's writer, written from its callers in
// com.google.sketch.model; not the published runtime.
package com.google.protobuf.nano;

import java.nio.charset.StandardCharsets;

/**
 * Writes the protocol-buffer wire format into a byte array; each static size is what the matching
 * write puts out. Writing past the end of the array throws.
 */
public final class CodedOutputByteBufferNano {
    /**
     * An overrun throws an index exception from the array here, where the published writer throws
     * its OutOfSpaceException.
     */
    private final byte[] buffer;
    private int position;

    public CodedOutputByteBufferNano(byte[] buffer) {
        this.buffer = buffer;
    }

    /** A raw varint32: a negative value takes five bytes. */
    public void e(int value) {
        varint(value & 0xFFFFFFFFL);
    }

    /** A little-endian 32-bit float without a tag. */
    public void a(float value) {
        int bits = Float.floatToIntBits(value);
        for (int shift = 0; shift < 32; shift += 8) {
            buffer[position++] = (byte) (bits >>> shift);
        }
    }

    public void a(int field, float value) {
        e(field << 3 | 5);
        a(value);
    }

    /** An int32 field: a negative value is sign-extended to ten bytes. */
    public void a(int field, int value) {
        e(field << 3);
        varint(value);
    }

    public void a(int field, boolean value) {
        e(field << 3);
        buffer[position++] = (byte) (value ? 1 : 0);
    }

    public void a(int field, String value) {
        byte[] bytes = value.getBytes(StandardCharsets.UTF_8);
        e(field << 3 | 2);
        e(bytes.length);
        System.arraycopy(bytes, 0, buffer, position, bytes.length);
        position += bytes.length;
    }

    /** A nested message: its length, cached in r by sizing the outer message, then its fields. */
    public void a(int field, g message) {
        e(field << 3 | 2);
        e(message.r < 0 ? message.getSerializedSize() : message.r);
        message.a(this);
    }

    /** The size of a raw varint32. */
    public static int f(int value) {
        return varintSize(value & 0xFFFFFFFFL);
    }

    /** The size of an int32 without a tag. */
    public static int b(int value) {
        return varintSize(value);
    }

    public static int b(int field, float value) {
        return f(field << 3) + 4;
    }

    public static int b(int field, int value) {
        return f(field << 3) + b(value);
    }

    public static int b(int field, boolean value) {
        return f(field << 3) + 1;
    }

    public static int b(int field, String value) {
        int length = value.getBytes(StandardCharsets.UTF_8).length;
        return f(field << 3) + f(length) + length;
    }

    public static int c(int field, g message) {
        int size = message.getSerializedSize();
        return f(field << 3) + f(size) + size;
    }

    private void varint(long value) {
        while ((value & ~0x7FL) != 0) {
            buffer[position++] = (byte) (value & 0x7F | 0x80);
            value >>>= 7;
        }
        buffer[position++] = (byte) value;
    }

    private static int varintSize(long value) {
        int size = 1;
        while ((value & ~0x7FL) != 0) {
            value >>>= 7;
            size++;
        }
        return size;
    }
}
