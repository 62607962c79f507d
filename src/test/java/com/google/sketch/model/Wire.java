package com.google.sketch.model;

import com.google.protobuf.nano.CodedOutputByteBufferNano;
import java.util.HexFormat;

/** Test helpers: hex in (spaces allowed) through the reader, hex out through the writer. */
final class Wire {
    private Wire() {
    }

    static com.google.protobuf.nano.a input(String hex) {
        // Spaces are dropped so that the hex can be grouped by field.
        return new com.google.protobuf.nano.a(HexFormat.of().parseHex(hex.replace(" ", "")));
    }

    static String encode(com.google.protobuf.nano.g message) {
        byte[] bytes = new byte[message.getSerializedSize()];
        // Sizing first fits the array exactly and caches the nested sizes that the writer uses.
        message.a(new CodedOutputByteBufferNano(bytes));
        return HexFormat.of().formatHex(bytes);
    }
}
