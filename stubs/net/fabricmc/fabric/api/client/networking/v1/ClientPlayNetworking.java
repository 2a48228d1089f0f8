// Stand-in for Fabric API's ClientPlayNetworking (stubs/, not part of the mod): the receiver of each
// payload type.
package net.fabricmc.fabric.api.client.networking.v1;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.class_310;
import net.minecraft.class_8710;

public final class ClientPlayNetworking {
    private static final Map<class_8710.class_9154<?>, PlayPayloadHandler<?>> RECEIVERS = new HashMap<>();

    /** Registers the receiver of the payload type; false when it already has one. */
    public static <T extends class_8710> boolean registerGlobalReceiver(class_8710.class_9154<T> id,
            PlayPayloadHandler<T> handler) {
        // There is no check that the type is in PayloadTypeRegistry, unlike Fabric, which throws.
        return RECEIVERS.putIfAbsent(id, handler) == null;
    }

    /** Hands a payload that arrived to the receiver of its type, as the connection does. */
    @SuppressWarnings("unchecked")
    public static <T extends class_8710> void receive(T payload) {
        ((PlayPayloadHandler<T>) RECEIVERS.get(payload.method_56479())).receive(payload, class_310::method_1551);
    }

    public interface PlayPayloadHandler<T extends class_8710> {
        /** Called with each payload of the type on the client thread. */
        void receive(T payload, Context context);
    }

    public interface Context {
        /** The client. */
        class_310 client();
    }
}
