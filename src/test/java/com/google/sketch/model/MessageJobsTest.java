/*
 * Covers each job a caller does with the message classes: decode, read fields, re-encode, copy and
 * clear. DRAWING carries every Drawing field in write order, so one round trip checks both the
 * order and that nothing is lost. Other tests cover packed and unpacked repeated fields, dropped
 * enum values, null array slots, ten-byte negative varints, presence flags and copies that share
 * no state.
 */
package com.google.sketch.model;

import static com.google.sketch.model.Wire.encode;
import static com.google.sketch.model.Wire.input;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** One test for each job a caller does with the message classes. */
public class MessageJobsTest {
    // Every Drawing field, in the order the class writes them: title "t", caption "c", x 1.5,
    // y 2.0, xValues [1, 2], scale 0.5, yValues [3], visible, blendMode 2, layer 3, a stroke with
    // dashes [5], and a shape of the points (1, 2) and (3, 4).
    static final String DRAWING = "0a0174 120163 1d0000c03f 2500000040 2a080000803f00000040"
            + " 350000003f 3a0400004040 5001 5802 6003 8a6c030a0105"
            + " 9a916018 120a0d0000803f1500000040 120a0d000040401500008040";

    @Test
    public void drawingDecodesAndEncodesBack() {
        Drawing drawing = new Drawing().mergeFrom(input(DRAWING));
        assertEquals(0.5f, drawing.getScale(), 0f);
        assertArrayEquals(new float[] {1f, 2f}, drawing.xValues, 0f);
        assertArrayEquals(new float[] {3f}, drawing.yValues, 0f);
        assertArrayEquals(new int[] {5}, drawing.stroke.dashes);
        assertEquals(2, drawing.shape.points.length);
        // encode yields unbroken lowercase hex, so the spaces are removed before comparing.
        assertEquals(DRAWING.replace(" ", ""), encode(drawing));
    }

    @Test
    public void strokeDropsUnknownDashesAndEncodesItsScalars() {
        String scalars = "150000803f 1d00000040 2500004040 2a0172 320167";
        // The packed block holds 1, 9 and 2. The 9 is dropped, leaving [1, 2], which re-encodes as
        // the shorter block 0a020102.
        Stroke packed = new Stroke().mergeFrom(input("0a03010902 " + scalars));
        assertArrayEquals(new int[] {1, 2}, packed.dashes);
        // The same three values sent unpacked give the same array.
        assertArrayEquals(packed.dashes, new Stroke().mergeFrom(input("0801 0809 0802")).dashes);
        assertEquals(("0a020102 " + scalars).replace(" ", ""), encode(packed));
    }

    @Test
    public void shapeKeepsPointOrderSkipsNullSlotsAndWritesNegativeKind() {
        // Field 1 is -1, sign-extended to a ten-byte varint as the writer's int32 form does.
        String hex = "08ffffffffffffffffff01 120a0d0000803f1500000040 120a0d000040401500008040";
        Shape shape = new Shape().mergeFrom(input(hex));
        assertEquals(1f, shape.points[0].getX(), 0f);
        assertEquals(2f, shape.points[0].getY(), 0f);
        assertEquals(3f, shape.points[1].getX(), 0f);
        assertEquals(4f, shape.points[1].getY(), 0f);
        assertEquals(hex.replace(" ", ""), encode(shape));
        // The null slot between the points writes nothing, so the encoding is unchanged.
        shape.points = new Point[] {shape.points[0], null, shape.points[1]};
        assertEquals(hex.replace(" ", ""), encode(shape));
    }

    @Test
    public void measurementTracksPresence() {
        // A weight of 0 still counts as set and is written as tag 0d with four zero bytes.
        Measurement weighed = new Measurement().setWeight(0f);
        assertTrue(weighed.hasWeight());
        assertEquals("0d00000000", encode(weighed));
        Measurement read = new Measurement().mergeFrom(input("1d0000c03f"));
        assertTrue(read.hasDepth());
        assertEquals(1.5f, read.getDepth(), 0f);
        float[] packed = new Measurement().mergeFrom(input("22080000803f00000040")).samples;
        // Packed and unpacked samples decode to the same [1, 2].
        assertArrayEquals(packed, new Measurement().mergeFrom(input("250000803f 2500000040")).samples, 0f);
        assertArrayEquals(new float[] {1f, 2f}, packed, 0f);
    }

    @Test
    public void drawingCopySharesNothingWithTheOriginal() {
        Drawing original = new Drawing().mergeFrom(input(DRAWING));
        Drawing copy = original.copy();
        // Changing the copy's float array, nested dashes and nested point must leave the
        // original's encoding intact, which shows each of them was duplicated.
        copy.xValues[0] = 9f;
        copy.stroke.dashes[0] = 6;
        copy.shape.points[0].clear();
        assertEquals(DRAWING.replace(" ", ""), encode(original));
    }

    @Test
    public void clearedDrawingEncodesToNothing() {
        // clear() returns the drawing itself, which is then encoded to an empty string.
        assertEquals("", encode(new Drawing().mergeFrom(input(DRAWING)).clear()));
    }
}
