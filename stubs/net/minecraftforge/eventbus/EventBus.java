// Stand-in for the host (Minecraft 1.20.4 with Forge 49), not the host: only what the mod calls, written from its calls.
package net.minecraftforge.eventbus;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.eventbus.api.SubscribeEvent;

public class EventBus implements IEventBus {
    private final List<Listener> Listeners = new ArrayList<>();

    @Override
    @SuppressWarnings("unchecked")
    public void register(Object Target) {
        boolean Static = Target instanceof Class;
        Class<?> Owner = Static ? (Class<?>) Target : Target.getClass();
        for (Method Subscriber : Owner.getDeclaredMethods()) {
            if (!Subscriber.isAnnotationPresent(SubscribeEvent.class) || Modifier.isStatic(Subscriber.getModifiers()) != Static) continue;
            // The host makes subscriber methods public, whatever the source says.
            Subscriber.setAccessible(true);
            Object Instance = Static ? null : Target;
            // A subscriber with no parameter fails here and one taking a non-Event type is
            // accepted; Forge rejects both with IllegalArgumentException.
            addListener((Class<Event>) Subscriber.getParameterTypes()[0], Fired -> Invoke(Subscriber, Instance, Fired));
        }
    }

    private static void Invoke(Method Subscriber, Object Instance, Event Fired) {
        try {
            Subscriber.invoke(Instance, Fired);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        } catch (InvocationTargetException e) {
            if (e.getCause() instanceof RuntimeException Thrown) throw Thrown;
            if (e.getCause() instanceof Error Thrown) throw Thrown;
            throw new IllegalStateException(e.getCause());
        }
    }

    @Override
    public <T extends Event> void addListener(Class<T> Type, Consumer<T> Listener) {
        Listeners.add(new Listener(Type, Fired -> Listener.accept(Type.cast(Fired))));
    }

    @Override
    public boolean post(Event Fired) {
        for (Listener Registered : List.copyOf(Listeners)) {
            // Forge still calls listeners marked to receive canceled events; this stops them all.
            if (Fired.isCanceled()) break;
            if (Registered.Type.isInstance(Fired)) Registered.Call.accept(Fired);
        }
        return Fired.isCanceled();
    }

    private record Listener(Class<?> Type, Consumer<Event> Call) {
    }
}
