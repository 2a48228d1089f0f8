// Stand-in for Minecraft's Entity (stubs/, not part of the mod): a position, a UUID and an id unique
// per entity. Every entity looks south (+Z) and has its eyes 1.62 above its feet.
package net.minecraft;

import java.util.UUID;

public class class_1297 {
    private static int nextId = 1;
    private final int id = nextId++;
    private final UUID uuid = UUID.randomUUID();
    private final class_243 pos;

    public class_1297(class_243 pos) {
        this.pos = pos;
    }

    /** The position of the entity's feet. */
    public class_243 method_19538() {
        return pos;
    }

    /** The position of the entity's eyes. */
    public class_243 method_33571() {
        return pos.method_1019(new class_243(0, 1.62, 0));
    }

    /** The unit vector the entity looks along. */
    public class_243 method_5828(float tickDelta) {
        // This is fixed at +Z and ignores tickDelta; Minecraft follows the entity's rotation.
        return new class_243(0, 0, 1);
    }

    /** The entity's UUID. */
    public UUID method_5667() {
        return uuid;
    }

    /** The entity's id, unique in this run. */
    public int method_5628() {
        return id;
    }
}
