// Stand-in for Minecraft's ClientWorld (stubs/, not part of the mod): the entities the game spawned.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_638 implements class_1924 {
    private final List<class_1297> entities = new ArrayList<>();

    /** Adds the entity to the world. */
    public void addEntity(class_1297 entity) {
        entities.add(entity);
    }

    @Override
    public List<class_1297> method_8335(class_1297 except, class_238 box) {
        // Tests each entity's position; Minecraft tests whether its bounding box meets the box.
        return entities.stream().filter(e -> e != except && box.contains(e.method_19538())).toList();
    }
}
