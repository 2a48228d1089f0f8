// Stand-in for Minecraft's PacketCodecs (stubs/, not part of the mod).
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_9135 {
    public static final class_9139<class_2540, String> field_48554 = new class_9139<>() {
        @Override
        public String decode(class_2540 buf) {
            return buf.method_19772();
        }

        @Override
        public void encode(class_2540 buf, String value) {
            buf.method_10814(value);
        }
    };

    /** Turns a codec into one for lists of its values: the size, then each value. */
    public static <B extends class_2540, V> class_9139.class_9140<B, V, List<V>> method_56363() {
        return codec -> new class_9139<>() {
            @Override
            public List<V> decode(B buf) {
                List<V> values = new ArrayList<>();
                for (int i = buf.method_10816(); i > 0; i--) {
                    values.add(codec.decode(buf));
                }
                return values;
            }

            @Override
            public void encode(B buf, List<V> values) {
                buf.method_10804(values.size());
                values.forEach(value -> codec.encode(buf, value));
            }
        };
    }
}
