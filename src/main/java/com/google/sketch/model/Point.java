/*
 * Holds an x and y float pair as a protocol-buffer nano message, with bit 1 marking x as set and
 * bit 2 marking y. mergeFrom() fills them from tags 13 and 21, a() writes and b() sizes only the
 * set ones, and emptyArray() shares one zero-length array that Shape uses as its default points
 * value.
 */
package com.google.sketch.model;

import com.google.protobuf.nano.CodedOutputByteBufferNano;

public final class Point extends com.google.protobuf.nano.g implements Cloneable {
    // Shared empty array, created lazily.
    private static volatile Point[] empty;
    // Bit set of the optional fields that have been set.
    private int bits;
    private float x;
    private float y;

    public Point() {
        clear();
    }

    /**
     * The null check is repeated inside the lock so two threads passing the first check don't both
     * assign, and the volatile field lets callers see the finished array.
     */
    public static Point[] emptyArray() {
        if (empty == null) {
            synchronized (com.google.protobuf.nano.f.c) {
                if (empty == null) {
                    empty = new Point[0];
                }
            }
        }
        return empty;
    }

    public final Point mergeFrom(com.google.protobuf.nano.a input) {
        while (true) {
            int fieldTag = input.a();
            switch (fieldTag) {
                case 0:
                    return this;
                // Tags 13 and 21 are fields 1 and 2 with wire type 5 (1 × 8 + 5, 2 × 8 + 5),
                // matching the field numbers a() writes.
                case 13:
                    this.x = input.d();
                    this.bits |= 1;
                    break;
                case 21:
                    this.y = input.d();
                    this.bits |= 2;
                    break;
                default:
                    if (com.google.protobuf.nano.j.a(input, fieldTag)) {
                        break;
                    } else {
                        return this;
                    }
            }
        }
    }

    @Override
    public final void a(CodedOutputByteBufferNano output) {
        if ((this.bits & 1) != 0) {
            output.a(1, this.x);
        }
        if ((this.bits & 2) != 0) {
            output.a(2, this.y);
        }
        super.a(output);
    }

    @Override
    protected final int b() {
        int size = super.b();
        if ((this.bits & 1) != 0) {
            size += CodedOutputByteBufferNano.b(1, this.x);
        }
        return (this.bits & 2) == 0 ? size : size + CodedOutputByteBufferNano.b(2, this.y);
    }

    @Override
    public final com.google.protobuf.nano.g b(com.google.protobuf.nano.a input) {
        return mergeFrom(input);
    }

    /**
     * Getters return the stored value regardless of the bits, 0.0f when unset.
     */
    public final float getX() {
        return x;
    }

    @Override
    public final Object clone() {
        return copy();
    }

    public final float getY() {
        return y;
    }

    @Override
    public final com.google.protobuf.nano.g e() {
        return copy();
    }

    public final Point clear() {
        this.bits = 0;
        this.x = 0.0f;
        this.y = 0.0f;
        this.r = -1;
        return this;
    }

    /**
     * Point has no array or nested fields, so the result of super.e() is returned as is.
     */
    public final Point copy() {
        try {
            return (Point) super.e();
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }
}
