// Stand-in for the nano protobuf runtime's shared lock holder, written from its callers in
// com.google.sketch.model; not the published runtime.
package com.google.protobuf.nano;

public final class f {
    /** The lock that lazily built shared arrays are created under. */
    public static final Object c = new Object();

    private f() {
    }
}
