/*
 * Turns a hex string from the command line into a Drawing, prints its scale, both float arrays,
 * the stroke's dashes and the shape's points, then encodes a copy back to hex. Decoding goes
 * through the reader built on the parsed bytes. Encoding must size the copy first, because the
 * writer fills an array of exactly that length.
 */
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.sketch.model.Drawing;
import com.google.sketch.model.Point;
import java.util.Arrays;
import java.util.HexFormat;

/** Decodes a Drawing given as hex, prints its values, and encodes a copy of it back to hex. */
public class DrawingExample {
    public static void main(String[] args) {
        // args[0] must be present and valid hex. Otherwise parseHex or the array access throws
        // before any decoding; input cut short makes the reader throw IllegalStateException.
        Drawing drawing = new Drawing().mergeFrom(
                new com.google.protobuf.nano.a(HexFormat.of().parseHex(args[0])));
        System.out.println("scale: " + drawing.getScale());
        System.out.println("xValues: " + Arrays.toString(drawing.xValues));
        System.out.println("yValues: " + Arrays.toString(drawing.yValues));
        // stroke and shape may be null, so each is checked before its fields are read.
        if (drawing.stroke != null) {
            System.out.println("dashes: " + Arrays.toString(drawing.stroke.dashes));
        }
        if (drawing.shape != null) {
            for (Point point : drawing.shape.points) {
                System.out.println("point: " + point.getX() + ", " + point.getY());
            }
        }
        Drawing copy = drawing.copy();
        // getSerializedSize also caches the size in r. The writer throws if it runs past this
        // array.
        byte[] bytes = new byte[copy.getSerializedSize()];
        copy.a(new CodedOutputByteBufferNano(bytes));
        System.out.println(HexFormat.of().formatHex(bytes));
    }
}
