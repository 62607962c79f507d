/*
 * Checks how Drawing, Point and Measurement decode awkward input: mixed packed and unpacked
 * floats, out-of-range enum values, repeated nested blocks, unknown fields of every wire type, and
 * truncated input. Each test reads hex through Wire.input and checks fields directly or re-encodes
 * with Wire.encode.
 */
package com.google.sketch.model;

import static com.google.sketch.model.Wire.encode;
import static com.google.sketch.model.Wire.input;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import org.junit.Test;

/** The decoding rules the message classes rest on. */
public class DecodingRulesTest {
    @Test
    public void unpackedFloatsAppendAfterPackedOnes() {
        // Tag 2a (field 5, length-delimited) brings 1, then tag 2d (field 5, fixed32) brings 2 and
        // 3, giving [1, 2, 3]. Field 7 likewise gives [4, 5].
        Drawing drawing = new Drawing().mergeFrom(input(
                "2a040000803f 2d00000040 2d00004040 3a0400008040 3d0000a040"));
        assertArrayEquals(new float[] {1f, 2f, 3f}, drawing.xValues, 0f);
        assertArrayEquals(new float[] {4f, 5f}, drawing.yValues, 0f);
    }

    @Test
    public void unknownBlendModeAndLayerLeaveTheFieldsUnset() {
        // Fields 11 and 12 get values 3 and 4, which are dropped, so nothing is written back.
        assertEquals("", encode(new Drawing().mergeFrom(input("5803 6004"))));
    }

    @Test
    public void twoStrokeBlocksMergeIntoOneStroke() {
        // The second block adds the width to the first block's dashes, so one stroke of length 8
        // comes back.
        Drawing drawing = new Drawing().mergeFrom(input("8a6c030a0101 8a6c05150000803f"));
        assertEquals("8a6c080a0101150000803f", encode(drawing));
    }

    @Test
    public void unknownFieldsOfEachWireTypeAreSkipped() {
        // Field 3 varint, field 4 fixed64, field 5 bytes, group 6 holding a varint, field 7 fixed32,
        // then x.
        Point point = new Point().mergeFrom(input("189601 210102030405060708 2a02abcd 33 0801 34"
                + " 3d01020304 0d0000803f"));
        assertEquals("0d0000803f", encode(point));
    }

    @Test
    public void inputCutShortThrows() {
        // Tag 1d needs four float bytes but only two follow.
        assertThrows(RuntimeException.class, () -> new Drawing().mergeFrom(input("1d0000")));
        // The stroke's width runs past the stroke's own length.
        assertThrows(RuntimeException.class, () -> new Drawing().mergeFrom(input("8a6c02150000803f")));
        // The packed block claims 8 bytes but only 4 remain, so the reader's limit check throws.
        assertThrows(RuntimeException.class, () -> new Measurement().mergeFrom(input("22080000803f")));
    }
}
