// Stand-in for Fabric API's PayloadTypeRegistry (stubs/, not part of the mod): the codec of each
// registered payload type.
package net.fabricmc.fabric.api.networking.v1;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.class_8710;
import net.minecraft.class_9129;
import net.minecraft.class_9139;

public final class PayloadTypeRegistry<B> {
    private static final PayloadTypeRegistry<class_9129> PLAY_S2C = new PayloadTypeRegistry<>();
    private final Map<class_8710.class_9154<?>, class_9139<? super B, ? extends class_8710>> codecs = new HashMap<>();

    /** The payloads that the server sends to the client while playing. */
    public static PayloadTypeRegistry<class_9129> playS2C() {
        return PLAY_S2C;
    }

    /** Registers the payload type with its codec. */
    public <T extends class_8710> void register(class_8710.class_9154<T> id, class_9139<? super B, T> codec) {
        // A repeated id replaces the codec here, whereas Fabric throws on a second registration.
        codecs.put(id, codec);
    }

    /** The codec registered for the type, or null. */
    public class_9139<? super B, ? extends class_8710> codec(class_8710.class_9154<?> id) {
        return codecs.get(id);
    }
}
