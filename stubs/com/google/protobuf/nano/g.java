// Stand-in for the nano protobuf runtime's message base class, written from its callers in
// com.google.sketch.model; not the published runtime.
package com.google.protobuf.nano;

/**
 * Base of every message: writes its fields, computes its serialized size, merges from a reader
 * and gives the shallow clone that each copy() starts from.
 */
public abstract class g {
    // The cached serialized size; -1 until computed.
    protected int r = -1;

    /** Writes the message's fields; the base has none. */
    public void a(CodedOutputByteBufferNano output) {
    }

    /** Computes the serialized size of the fields; the base has none. */
    protected int b() {
        return 0;
    }

    /** Merges the fields read from input into this message. */
    public abstract g b(a input);

    /** The shallow Object clone. */
    public g e() throws CloneNotSupportedException {
        return (g) super.clone();
    }

    /** Computes the serialized size, caches it in r and returns it. */
    public int getSerializedSize() {
        r = b();
        return r;
    }
}
