/*
 * Holds one drawing record as a protocol-buffer nano message made of scalar fields, two float
 * arrays and optional nested Stroke and Shape messages. a() writes each present field to a
 * CodedOutputByteBufferNano, b() computes the matching byte count, and mergeFrom() reads tags from
 * an input and stores them, so all three must cover the same fields under the same conditions. A
 * bit set records which optional scalars were set, while arrays count as present when non-empty
 * and nested messages when non-null. clear() runs from the constructor, and copy(), clone() and
 * e() return a copy with fresh copies of any non-empty arrays and non-null nested messages.
 */
package com.google.sketch.model;

import com.google.protobuf.nano.CodedOutputByteBufferNano;

public final class Drawing extends com.google.protobuf.nano.g implements Cloneable {
    public Shape shape;
    public Stroke stroke;
    /**
     * Bits in bits: 1 title, 2 caption, 4 x, 8 y, 16 blendMode, 32 scale, 64 visible, 128 layer; a
     * field is written and sized only while its bit is set, whatever its value.
     */
    private String title;
    private String caption;
    private float x;
    private float y;
    public float[] xValues;
    public float[] yValues;
    private int blendMode;
    private float scale;
    private boolean visible;
    private int layer;
    // Bit set of the optional fields that have been set.
    private int bits;

    public Drawing() {
        clear();
    }

    /**
     * Returns scale whether or not bit 32 is set, so an unset scale reads as 0.0f after clear().
     */
    public final float getScale() {
        return scale;
    }

    /**
     * Writes present fields in ascending field-number order and ends with super.a(output); a field
     * added here needs the same condition in b() and a matching case in mergeFrom().
     */
    @Override
    public final void a(CodedOutputByteBufferNano output) {
        if ((this.bits & 1) != 0) {
            output.a(1, this.title);
        }
        if ((this.bits & 2) != 0) {
            output.a(2, this.caption);
        }
        if ((this.bits & 4) != 0) {
            output.a(3, this.x);
        }
        if ((this.bits & 8) != 0) {
            output.a(4, this.y);
        }
        if (this.xValues != null && this.xValues.length > 0) {
            // The array is written as the value 42, then the byte length, then each value through
            // output.a; 42 is field 5 with wire type 2 (5 × 8 + 2), the tag mergeFrom() reads in
            // its packed case, and the length is four bytes per float, so three values give 12.
            output.e(42);
            output.e(this.xValues.length * 4);
            for (float value : this.xValues) {
                output.a(value);
            }
        }
        if ((this.bits & 32) != 0) {
            output.a(6, this.scale);
        }
        if (this.yValues != null && this.yValues.length > 0) {
            // Same layout for yValues under tag 58, which is field 7 with wire type 2 (7 × 8 + 2).
            output.e(58);
            output.e(this.yValues.length * 4);
            for (float value : this.yValues) {
                output.a(value);
            }
        }
        if ((this.bits & 64) != 0) {
            output.a(10, this.visible);
        }
        if ((this.bits & 16) != 0) {
            output.a(11, this.blendMode);
        }
        if ((this.bits & 128) != 0) {
            output.a(12, this.layer);
        }
        if (this.stroke != null) {
            // Nested messages use field numbers 1729 and 196883, which mergeFrom() reads as tags
            // 13834 (1729 × 8 + 2) and 1575066 (196883 × 8 + 2).
            output.a(1729, this.stroke);
        }
        if (this.shape != null) {
            output.a(196883, this.shape);
        }
        super.a(output);
    }

    /**
     * Sums the same fields under the same conditions as a(), starting from super.b().
     */
    @Override
    protected final int b() {
        int size = super.b();
        if ((this.bits & 1) != 0) {
            size += CodedOutputByteBufferNano.b(1, this.title);
        }
        if ((this.bits & 2) != 0) {
            size += CodedOutputByteBufferNano.b(2, this.caption);
        }
        if ((this.bits & 4) != 0) {
            size += CodedOutputByteBufferNano.b(3, this.x);
        }
        if ((this.bits & 8) != 0) {
            size += CodedOutputByteBufferNano.b(4, this.y);
        }
        if (this.xValues != null && this.xValues.length > 0) {
            // Four bytes per float, plus 1 for the one-byte tag 42, plus f() of the data length;
            // for three values that is 12 + 1 + f(12).
            size += this.xValues.length * 4 + 1 + CodedOutputByteBufferNano.f(this.xValues.length * 4);
        }
        if ((this.bits & 32) != 0) {
            size += CodedOutputByteBufferNano.b(6, this.scale);
        }
        if (this.yValues != null && this.yValues.length > 0) {
            size += this.yValues.length * 4 + 1 + CodedOutputByteBufferNano.f(this.yValues.length * 4);
        }
        if ((this.bits & 64) != 0) {
            size += CodedOutputByteBufferNano.b(10, this.visible);
        }
        if ((this.bits & 16) != 0) {
            size += CodedOutputByteBufferNano.b(11, this.blendMode);
        }
        if ((this.bits & 128) != 0) {
            size += CodedOutputByteBufferNano.b(12, this.layer);
        }
        if (this.stroke != null) {
            size += CodedOutputByteBufferNano.c(1729, this.stroke);
        }
        // shape is counted last and only when non-null, matching the final write in a().
        return this.shape == null ? size : size + CodedOutputByteBufferNano.c(196883, this.shape);
    }

    /**
     * Loops over tags until input.a() returns 0, or until j.a(input, tag) returns false for an
     * unrecognized tag, returning this in both cases. Scalars are replaced and get their bit set,
     * arrays are extended, and nested messages reuse any existing instance.
     */
    public final Drawing mergeFrom(com.google.protobuf.nano.a input) {
        while (true) {
            int fieldTag = input.a();
            switch (fieldTag) {
                case 0:
                    return this;
                case 10:
                    this.title = input.h();
                    this.bits |= 1;
                    break;
                case 18:
                    this.caption = input.h();
                    this.bits |= 2;
                    break;
                case 29:
                    this.x = input.d();
                    this.bits |= 4;
                    break;
                case 37:
                    this.y = input.d();
                    this.bits |= 8;
                    break;
                // Packed xValues: byteLength / 4 floats are appended after any stored ones, so two
                // stored values and byteLength 12 give a new array of 5 with the old values first.
                // The value returned by input.c is held in limit and passed back to input.d after
                // the floats are read.
                case 42: {
                    int byteLength = input.i();
                    int limit = input.c(byteLength);
                    int count = byteLength / 4;
                    int i = this.xValues == null ? 0 : this.xValues.length;
                    float[] merged = new float[count + i];
                    if (i != 0) {
                        System.arraycopy(this.xValues, 0, merged, 0, i);
                    }
                    for (; i < merged.length; i++) {
                        merged[i] = input.d();
                    }
                    this.xValues = merged;
                    input.d(limit);
                    break;
                }
                // Unpacked xValues: count comes from j.b(input, 45), and the values are appended
                // after stored ones as in the packed case.
                case 45: {
                    int count = com.google.protobuf.nano.j.b(input, 45);
                    int i = this.xValues == null ? 0 : this.xValues.length;
                    float[] merged = new float[count + i];
                    if (i != 0) {
                        System.arraycopy(this.xValues, 0, merged, 0, i);
                    }
                    // input.a() runs between values but not after the last, which is read outside
                    // the loop; with count 3 and nothing stored, elements 0 and 1 are each
                    // followed by input.a() and element 2 is not.
                    for (; i < merged.length - 1; i++) {
                        merged[i] = input.d();
                        input.a();
                    }
                    merged[i] = input.d();
                    this.xValues = merged;
                    break;
                }
                case 53:
                    this.scale = input.d();
                    this.bits |= 32;
                    break;
                // Tags 58 and 61 repeat the xValues handling for yValues.
                case 58: {
                    int byteLength = input.i();
                    int limit = input.c(byteLength);
                    int count = byteLength / 4;
                    int i = this.yValues == null ? 0 : this.yValues.length;
                    float[] merged = new float[count + i];
                    if (i != 0) {
                        System.arraycopy(this.yValues, 0, merged, 0, i);
                    }
                    for (; i < merged.length; i++) {
                        merged[i] = input.d();
                    }
                    this.yValues = merged;
                    input.d(limit);
                    break;
                }
                case 61: {
                    int count = com.google.protobuf.nano.j.b(input, 61);
                    int i = this.yValues == null ? 0 : this.yValues.length;
                    float[] merged = new float[count + i];
                    if (i != 0) {
                        System.arraycopy(this.yValues, 0, merged, 0, i);
                    }
                    for (; i < merged.length - 1; i++) {
                        merged[i] = input.d();
                        input.a();
                    }
                    merged[i] = input.d();
                    this.yValues = merged;
                    break;
                }
                case 80:
                    this.visible = input.g();
                    this.bits |= 64;
                    break;
                // Only 0, 1 or 2 is accepted for blendMode; any other number leaves the field and
                // bit 16 unchanged.
                case 88: {
                    int value = input.f();
                    switch (value) {
                        case 0:
                        case 1:
                        case 2:
                            this.blendMode = value;
                            this.bits |= 16;
                            break;
                        default:
                            break;
                    }
                    break;
                }
                // layer accepts 0 through 3; other numbers are dropped the same way.
                case 96: {
                    int value = input.f();
                    switch (value) {
                        case 0:
                        case 1:
                        case 2:
                        case 3:
                            this.layer = value;
                            this.bits |= 128;
                            break;
                        default:
                            break;
                    }
                    break;
                }
                // input.a receives the existing stroke, and a new one is created only when it is
                // null, so a second occurrence goes into the same object; shape below works the
                // same way.
                case 13834:
                    if (this.stroke == null) {
                        this.stroke = new Stroke();
                    }
                    input.a(this.stroke);
                    break;
                case 1575066:
                    if (this.shape == null) {
                        this.shape = new Shape();
                    }
                    input.a(this.shape);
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

    public final Drawing clear() {
        // Every bit is cleared, so nothing scalar is written until set again; layer defaults to 1
        // rather than 0, and both arrays get j.c rather than null.
        this.bits = 0;
        this.title = "";
        this.caption = "";
        this.x = 0.0f;
        this.y = 0.0f;
        this.xValues = com.google.protobuf.nano.j.c;
        this.blendMode = 0;
        this.scale = 0.0f;
        this.yValues = com.google.protobuf.nano.j.c;
        this.visible = false;
        this.layer = 1;
        this.stroke = null;
        this.shape = null;
        this.r = -1;
        return this;
    }

    /**
     * Starts from super.e(), then replaces each non-empty array and non-null nested message with a
     * copy, so changing them in the result leaves this object untouched;
     * CloneNotSupportedException becomes an AssertionError.
     */
    public final Drawing copy() {
        try {
            Drawing drawing = (Drawing) super.e();
            if (this.xValues != null && this.xValues.length > 0) {
                drawing.xValues = this.xValues.clone();
            }
            if (this.yValues != null && this.yValues.length > 0) {
                drawing.yValues = this.yValues.clone();
            }
            if (this.stroke != null) {
                drawing.stroke = this.stroke.copy();
            }
            if (this.shape == null) {
                return drawing;
            }
            drawing.shape = this.shape.copy();
            return drawing;
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Forwards to mergeFrom(), so it reads into this instance and returns it.
     */
    @Override
    public final com.google.protobuf.nano.g b(com.google.protobuf.nano.a input) {
        return mergeFrom(input);
    }

    /**
     * clone() and e() both return copy(), so all three produce the same kind of copy.
     */
    @Override
    public final Object clone() {
        return copy();
    }

    @Override
    public final com.google.protobuf.nano.g e() {
        return copy();
    }
}
