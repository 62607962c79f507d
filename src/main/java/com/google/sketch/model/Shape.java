/*
 * Holds an int kind and an array of Point messages as a protocol-buffer nano message. mergeFrom()
 * sets kind and its presence bit from tag 8 and appends points for tag 18, while a() and b()
 * handle kind only when its bit is set and each non-null point under field 2. clear(), run by the
 * constructor, starts points at the shared Point.emptyArray(). copy() copies every point, so two
 * shapes never share a Point.
 */
package com.google.sketch.model;

import com.google.protobuf.nano.CodedOutputByteBufferNano;

public final class Shape extends com.google.protobuf.nano.g implements Cloneable {
    public Point[] points;
    private int kind;
    // Bit set of the optional fields that have been set.
    private int presence;

    public Shape() {
        clear();
    }

    /**
     * kind resets to 0 with bit 1 cleared, so it is not written until mergeFrom() sets it.
     */
    public final Shape clear() {
        this.presence = 0;
        this.kind = 0;
        this.points = Point.emptyArray();
        this.r = -1;
        return this;
    }

    @Override
    public final void a(CodedOutputByteBufferNano output) {
        if ((this.presence & 1) != 0) {
            output.a(1, this.kind);
        }
        if (this.points != null && this.points.length > 0) {
            // Null slots are skipped, and b() skips the same slots so the computed size matches
            // what is written.
            for (int i = 0; i < this.points.length; i++) {
                Point point = this.points[i];
                if (point != null) {
                    output.a(2, point);
                }
            }
        }
        super.a(output);
    }

    @Override
    protected final int b() {
        int size = super.b();
        if ((this.presence & 1) != 0) {
            size += CodedOutputByteBufferNano.b(1, this.kind);
        }
        if (this.points != null && this.points.length > 0) {
            for (int i = 0; i < this.points.length; i++) {
                Point point = this.points[i];
                if (point != null) {
                    size += CodedOutputByteBufferNano.c(2, point);
                }
            }
        }
        return size;
    }

    public final Shape mergeFrom(com.google.protobuf.nano.a input) {
        while (true) {
            int fieldTag = input.a();
            switch (fieldTag) {
                case 0:
                    return this;
                case 8:
                    this.kind = input.f();
                    this.presence |= 1;
                    break;
                // count comes from j.b(input, 18), and that many new Points are appended after the
                // stored ones, each passed to input.a. input.a() runs between points but not after
                // the last, so two stored points and count 3 grow the array to 5.
                case 18: {
                    int count = com.google.protobuf.nano.j.b(input, 18);
                    int length = this.points == null ? 0 : this.points.length;
                    Point[] merged = new Point[count + length];
                    if (length != 0) {
                        System.arraycopy(this.points, 0, merged, 0, length);
                    }
                    for (; length < merged.length - 1; length++) {
                        merged[length] = new Point();
                        input.a(merged[length]);
                        input.a();
                    }
                    merged[length] = new Point();
                    input.a(merged[length]);
                    this.points = merged;
                    break;
                }
                default:
                    if (com.google.protobuf.nano.j.a(input, fieldTag)) {
                        break;
                    } else {
                        return this;
                    }
            }
        }
    }

    /**
     * Builds a new array of the same length and copies each non-null Point, leaving null slots
     * null; an empty points array stays as super.e() returned it.
     */
    public final Shape copy() {
        try {
            Shape shape = (Shape) super.e();
            if (this.points != null && this.points.length > 0) {
                shape.points = new Point[this.points.length];
                for (int i = 0; i < this.points.length; i++) {
                    if (this.points[i] != null) {
                        shape.points[i] = this.points[i].copy();
                    }
                }
            }
            return shape;
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * b(a), clone() and e() only forward to mergeFrom() or copy().
     */
    @Override
    public final com.google.protobuf.nano.g b(com.google.protobuf.nano.a input) {
        return mergeFrom(input);
    }

    @Override
    public final Object clone() {
        return copy();
    }

    @Override
    public final com.google.protobuf.nano.g e() {
        return copy();
    }
}
