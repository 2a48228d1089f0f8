// Stand-in for Minecraft's Vec3d (stubs/, not part of the mod).
package net.minecraft;

public class class_243 {
    public final double field_1352;
    public final double field_1351;
    public final double field_1350;

    public class_243(double x, double y, double z) {
        field_1352 = x;
        field_1351 = y;
        field_1350 = z;
    }

    /** The sum of the two vectors. */
    public class_243 method_1019(class_243 other) {
        return new class_243(field_1352 + other.field_1352, field_1351 + other.field_1351, field_1350 + other.field_1350);
    }

    /** This vector less the other. */
    public class_243 method_1020(class_243 other) {
        return new class_243(field_1352 - other.field_1352, field_1351 - other.field_1351, field_1350 - other.field_1350);
    }

    /** The distance between the two points. */
    public double method_1022(class_243 other) {
        class_243 d = method_1020(other);
        return Math.sqrt(d.field_1352 * d.field_1352 + d.field_1351 * d.field_1351 + d.field_1350 * d.field_1350);
    }

    @Override
    public String toString() {
        // Rounds to two decimal places, whereas Minecraft prints the full doubles.
        return "(" + Math.round(field_1352 * 100) / 100.0 + ", " + Math.round(field_1351 * 100) / 100.0
                + ", " + Math.round(field_1350 * 100) / 100.0 + ")";
    }
}
