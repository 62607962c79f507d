/*
 * Holds weight, height and depth floats plus a samples float array as a protocol-buffer nano
 * message. Setters and mergeFrom() store a value and set its bit (1 weight, 2 height, 4 depth),
 * the has methods test those bits, and a() and b() handle only fields whose bit is set, plus
 * samples when non-empty. clear(), run by the constructor, zeroes everything; copy(), clone() and
 * e() return a copy with a fresh samples array when it has entries.
 */
package com.google.sketch.model;

import com.google.protobuf.nano.CodedOutputByteBufferNano;

public final class Measurement extends com.google.protobuf.nano.g implements Cloneable {
    private float weight;
    private float height;
    private float depth;
    public float[] samples;
    // Bit set of the optional fields that have been set.
    private int bits;

    public Measurement() {
        clear();
    }

    /**
     * Returns 0.0f when hasWeight() is false, since clear() zeroes weight together with its bit.
     */
    public final float getWeight() {
        return weight;
    }

    /**
     * Setting weight, even to 0.0f, sets bit 1, so a() writes it afterwards; returns this so calls
     * can be chained.
     */
    public final Measurement setWeight(float value) {
        this.weight = value;
        bits |= 1;
        return this;
    }

    /**
     * Tag 13 reads weight, 21 height and 29 depth, while 34 and 37 append to samples; reading
     * stops at tag 0 or at an unknown tag for which j.a returns false.
     */
    public final Measurement mergeFrom(com.google.protobuf.nano.a input) {
        while (true) {
            int fieldTag = input.a();
            switch (fieldTag) {
                case 0:
                    return this;
                case 13:
                    this.weight = input.d();
                    this.bits |= 1;
                    break;
                case 21:
                    this.height = input.d();
                    this.bits |= 2;
                    break;
                case 29:
                    this.depth = input.d();
                    this.bits |= 4;
                    break;
                // Packed samples: byteLength / 4 values are appended after stored ones, so 8 bytes
                // onto 1 stored sample gives 3 entries.
                case 34: {
                    int byteLength = input.i();
                    int limit = input.c(byteLength);
                    int count = byteLength / 4;
                    int i = this.samples == null ? 0 : this.samples.length;
                    float[] merged = new float[count + i];
                    if (i != 0) {
                        System.arraycopy(this.samples, 0, merged, 0, i);
                    }
                    for (; i < merged.length; i++) {
                        merged[i] = input.d();
                    }
                    this.samples = merged;
                    input.d(limit);
                    break;
                }
                case 37: {
                    int count = com.google.protobuf.nano.j.b(input, 37);
                    int i = this.samples == null ? 0 : this.samples.length;
                    float[] merged = new float[count + i];
                    if (i != 0) {
                        System.arraycopy(this.samples, 0, merged, 0, i);
                    }
                    // As in the other unpacked cases, input.a() is called between values but not
                    // after the last, which is read at the next step.
                    for (; i < merged.length - 1; i++) {
                        merged[i] = input.d();
                        input.a();
                    }
                    merged[i] = input.d();
                    this.samples = merged;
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
     * Writes weight, height and depth in that order, then samples as tag 34, the length
     * samples.length × 4 and each value; 34 is field 4 with wire type 2 (4 × 8 + 2), matching the
     * packed case in mergeFrom().
     */
    @Override
    public final void a(CodedOutputByteBufferNano output) {
        if ((this.bits & 1) != 0) {
            output.a(1, this.weight);
        }
        if ((this.bits & 2) != 0) {
            output.a(2, this.height);
        }
        if ((this.bits & 4) != 0) {
            output.a(3, this.depth);
        }
        if (this.samples != null && this.samples.length > 0) {
            output.e(34);
            output.e(this.samples.length * 4);
            for (float value : this.samples) {
                output.a(value);
            }
        }
        super.a(output);
    }

    @Override
    protected final int b() {
        int size = super.b();
        if ((this.bits & 1) != 0) {
            size += CodedOutputByteBufferNano.b(1, this.weight);
        }
        if ((this.bits & 2) != 0) {
            size += CodedOutputByteBufferNano.b(2, this.height);
        }
        if ((this.bits & 4) != 0) {
            size += CodedOutputByteBufferNano.b(3, this.depth);
        }
        // samples adds length × 4 data bytes, one tag byte and f() of that length; a null or empty
        // array adds nothing, as in a().
        return (this.samples == null || this.samples.length <= 0) ? size : size + this.samples.length * 4 + 1 + CodedOutputByteBufferNano.f(this.samples.length * 4);
    }

    @Override
    public final com.google.protobuf.nano.g b(com.google.protobuf.nano.a input) {
        return mergeFrom(input);
    }

    /**
     * Clears all bits along with the values, so every has method returns false afterwards.
     */
    public final Measurement clear() {
        this.bits = 0;
        this.weight = 0.0f;
        this.height = 0.0f;
        this.depth = 0.0f;
        this.samples = com.google.protobuf.nano.j.c;
        this.r = -1;
        return this;
    }

    /**
     * Clones a non-empty samples array so the copy's array is independent;
     * CloneNotSupportedException becomes an AssertionError.
     */
    public final Measurement copy() {
        try {
            Measurement measurement = (Measurement) super.e();
            if (this.samples != null && this.samples.length > 0) {
                measurement.samples = this.samples.clone();
            }
            return measurement;
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }

    public final boolean hasWeight() {
        return (this.bits & 1) != 0;
    }

    @Override
    public final Object clone() {
        return copy();
    }

    public final float getHeight() {
        return height;
    }

    @Override
    public final com.google.protobuf.nano.g e() {
        return copy();
    }

    public final boolean hasHeight() {
        return (this.bits & 2) != 0;
    }

    public final float getDepth() {
        return depth;
    }

    public final boolean hasDepth() {
        return (this.bits & 4) != 0;
    }

    /**
     * Like setWeight, sets bit 2 even for 0.0f.
     */
    public final Measurement setHeight(float height) {
        this.height = height;
        this.bits |= 2;
        return this;
    }
}
