// Stand-in for Minecraft's EntityView (stubs/, not part of the mod).
package net.minecraft;

import java.util.List;

public interface class_1924 {
    /** The entities inside the box, but for the one left out. */
    List<class_1297> method_8335(class_1297 except, class_238 box);
}
