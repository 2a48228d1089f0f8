// Stand-in for Fabric API's WorldRenderEvents (stubs/, not part of the mod).
package net.fabricmc.fabric.api.client.rendering.v1;

import net.fabricmc.fabric.api.event.Event;

public final class WorldRenderEvents {
    public static final Event<AfterTranslucent> AFTER_TRANSLUCENT = new Event<>(listeners -> context -> {
        listeners.forEach(listener -> listener.afterTranslucent(context));
    });

    public interface AfterTranslucent {
        /** Called once a frame, after the translucent parts of the world are drawn. */
        void afterTranslucent(WorldRenderContext context);
    }
}
