// Stand-in for the nano protobuf runtime's reader, written from its callers in
// com.google.sketch.model; not the published runtime.
package com.google.protobuf.nano;

import java.nio.charset.StandardCharsets;

/**
 * Reads the protocol-buffer wire format from a byte array. Reading past the end of the input or
 * past a pushed limit throws IllegalStateException.
 */
public final class a {
    private final byte[] buffer;
    private int position;
    // Where the current message or packed block ends.
    private int limit;

    public a(byte[] buffer) {
        this.buffer = buffer;
        this.limit = buffer.length;
    }

    /** The next tag, or 0 at the end of the input or of the current limit. */
    public int a() {
        // A zero tag read from the bytes also returns 0 here; the published reader throws on it.
        return position == limit ? 0 : i();
    }

    /** A raw varint, cut to 32 bits. */
    public int i() {
        long value = 0;
        for (int shift = 0; shift < 64; shift += 7) {
            byte next = buffer[take(1)];
            value |= (long) (next & 0x7F) << shift;
            if (next >= 0) {
                return (int) value;
            }
        }
        throw new IllegalStateException("Varint longer than ten bytes");
    }

    /** An int32; a negative one arrives as a ten-byte varint. */
    public int f() {
        return i();
    }

    public boolean g() {
        return i() != 0;
    }

    /** A little-endian 32-bit float. */
    public float d() {
        int at = take(4);
        return Float.intBitsToFloat((buffer[at] & 0xFF) | (buffer[at + 1] & 0xFF) << 8
                | (buffer[at + 2] & 0xFF) << 16 | (buffer[at + 3] & 0xFF) << 24);
    }

    /** A length-prefixed UTF-8 string. */
    public String h() {
        int length = i();
        return new String(buffer, take(length), length, StandardCharsets.UTF_8);
    }

    /** Merges a length-prefixed nested message into message. */
    public void a(g message) {
        int outer = c(i());
        message.b(this);
        d(outer);
    }

    /** Ends the input byteLength bytes on from the position; returns the limit it replaces. */
    public int c(int byteLength) {
        if (byteLength < 0 || byteLength > limit - position) {
            throw new IllegalStateException("Length " + byteLength + " runs past the input");
        }
        int outer = limit;
        limit = position + byteLength;
        return outer;
    }

    /** Restores a limit that c(int) returned. */
    public void d(int outer) {
        limit = outer;
    }

    /** The bytes left before the limit. */
    public int m() {
        return limit - position;
    }

    public int o() {
        return position;
    }

    /** Moves back to a position that o() gave. */
    public void e(int to) {
        // Unlike the published reader, this does not check the position's bounds.
        position = to;
    }

    // Moves past count bytes and returns where they start.
    private int take(int count) {
        if (count < 0 || count > limit - position) {
            throw new IllegalStateException("Input ends before " + count + " more bytes");
        }
        int at = position;
        position += count;
        return at;
    }
}
