// Stand-in for Fabric API's Event (stubs/, not part of the mod): its invoker calls each listener.
package net.fabricmc.fabric.api.event;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;

public final class Event<T> {
    private final List<T> listeners = new ArrayList<>();
    private final T invoker;

    public Event(Function<List<T>, T> invokerFactory) {
        invoker = invokerFactory.apply(listeners);
    }

    /** Adds the listener. */
    public void register(T listener) {
        listeners.add(listener);
    }

    /** Calls every listener in the order they were registered. */
    public T invoker() {
        return invoker;
    }
}
