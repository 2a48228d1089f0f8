// Stand-in for Minecraft's PacketCodec (stubs/, not part of the mod): writes values to a buffer and
// reads them back.
package net.minecraft;

import java.util.function.Function;

public interface class_9139<B, V> {
    /** Reads a value. */
    V decode(B buf);

    /** Writes the value. */
    void encode(B buf, V value);

    /** This codec turned into another by the operation, such as a list of its values. */
    default <O> class_9139<B, O> method_56433(class_9140<B, V, O> operation) {
        return operation.apply(this);
    }

    /** A codec for C that writes and reads the one part of it that from takes out. */
    static <B, C, T1> class_9139<B, C> method_56434(class_9139<? super B, T1> codec, Function<C, T1> from,
            Function<T1, C> to) {
        return new class_9139<>() {
            @Override
            public C decode(B buf) {
                return to.apply(codec.decode(buf));
            }

            @Override
            public void encode(B buf, C value) {
                codec.encode(buf, from.apply(value));
            }
        };
    }

    interface class_9140<B, S, T> {
        /** The codec made from that one. */
        class_9139<B, T> apply(class_9139<B, S> codec);
    }
}
