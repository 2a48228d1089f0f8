// Stand-in for Minecraft's VertexConsumer (stubs/, not part of the mod): it keeps each vertex's
// position and colour, so that the stand-in game can print what was drawn.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

import org.joml.Matrix4f;
import org.joml.Vector3f;

public class class_4588 {
    private final List<Vector3f> positions = new ArrayList<>();
    private final List<Integer> colors = new ArrayList<>();

    /** Starts a vertex at that point, placed by the matrix. */
    public class_4588 method_22918(Matrix4f matrix, float x, float y, float z) {
        positions.add(matrix.transformPosition(new Vector3f(x, y, z)));
        return this;
    }

    /** Sets the vertex's colour, as ARGB. */
    public class_4588 method_39415(int color) {
        colors.add(color);
        return this;
    }

    /** Sets the vertex's normal; lines need one, the stand-in keeps none. */
    public class_4588 method_60831(class_4587.class_4665 entry, float x, float y, float z) {
        return this;
    }

    /** The positions of the vertices, in order. */
    public List<Vector3f> positions() {
        return positions;
    }

    /** The colours of the vertices, in order. */
    public List<Integer> colors() {
        return colors;
    }
}
