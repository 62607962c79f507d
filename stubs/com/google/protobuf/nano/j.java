// Stand-in for the nano protobuf runtime's wire-format helpers, written from its callers in
// com.google.sketch.model; not the published runtime.
package com.google.protobuf.nano;

public final class j {
    /** The shared empty int array. */
    public static final int[] a = new int[0];
    /** The shared empty float array. */
    public static final float[] c = new float[0];

    private j() {
    }

    /**
     * Skips the value of a field whose tag was just read. Returns false on an end-group tag, which
     * ends the message being read.
     */
    public static boolean a(a input, int tag) {
        switch (tag & 7) {
            case 0:
                input.i();
                return true;
            case 1:
                input.d();
                input.d();
                return true;
            case 2: {
                int limit = input.c(input.i());
                input.e(input.o() + input.m());
                input.d(limit);
                return true;
            }
            case 3: {
                int next;
                do {
                    next = input.a();
                } while (next != 0 && a(input, next));
                if (next != tag + 1) {
                    throw new IllegalStateException("Group not ended by its end-group tag");
                }
                return true;
            }
            case 4:
                return false;
            case 5:
                input.d();
                return true;
            default:
                throw new IllegalStateException("Unknown wire type in tag " + tag);
        }
    }

    /**
     * Counts the run of fields with this tag, starting from the one whose tag was just read, and
     * rewinds so that the first value is read next.
     */
    public static int b(a input, int tag) {
        int start = input.o();
        int count = 1;
        a(input, tag);
        while (input.a() == tag) {
            a(input, tag);
            count++;
        }
        input.e(start);
        return count;
    }
}
