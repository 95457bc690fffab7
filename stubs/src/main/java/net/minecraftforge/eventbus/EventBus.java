// Stand-in for Forge's event bus (host): listeners by event class and priority, @SubscribeEvent scanning.
package net.minecraftforge.eventbus;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.function.Consumer;

import net.jodah.typetools.TypeResolver;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.eventbus.api.GenericEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.eventbus.api.SubscribeEvent;

public class EventBus implements IEventBus
{
    private record Listener(EventPriority priority, boolean receiveCanceled, Class<?> type, Type generic, Consumer<Event> handler)
    {
    }

    private final List<Listener> listeners = new ArrayList<>();

    @Override
    public void register(Object target)
    {
        // Registering the same target twice adds its handlers twice here, while Forge returns
        // early for a target that is already registered.
        boolean statics = target instanceof Class<?>;
        Class<?> clazz = statics ? (Class<?>) target : target.getClass();
        for (Method method : clazz.getMethods())
        {
            SubscribeEvent sub = method.getAnnotation(SubscribeEvent.class);
            // A @SubscribeEvent method with other than one parameter is skipped silently here,
            // unlike Forge, which throws IllegalArgumentException for it.
            if (sub == null || Modifier.isStatic(method.getModifiers()) != statics || method.getParameterCount() != 1)
                continue;
            Type param = method.getGenericParameterTypes()[0];
            Type generic = param instanceof ParameterizedType p && GenericEvent.class.isAssignableFrom(method.getParameterTypes()[0]) ? p.getActualTypeArguments()[0] : null;
            Object receiver = statics ? null : target;
            add(new Listener(sub.priority(), sub.receiveCanceled(), method.getParameterTypes()[0], generic, event -> {
                try
                {
                    method.invoke(receiver, event);
                }
                catch (ReflectiveOperationException e)
                {
                    Throwable cause = e.getCause() != null ? e.getCause() : e;
                    if (cause instanceof RuntimeException re)
                        throw re;
                    if (cause instanceof Error er)
                        throw er;
                    throw new RuntimeException(cause);
                }
            }));
        }
    }

    @Override
    public <T extends Event> void addListener(Consumer<T> consumer)
    {
        Class<T> type = (Class<T>) TypeResolver.resolveRawArguments(Consumer.class, consumer.getClass())[0];
        addListener(EventPriority.NORMAL, false, type, consumer);
    }

    @Override
    public <T extends Event> void addListener(EventPriority priority, boolean receiveCancelled, Class<T> eventType, Consumer<T> consumer)
    {
        add(new Listener(priority, receiveCancelled, eventType, null, event -> consumer.accept(eventType.cast(event))));
    }

    private synchronized void add(Listener listener)
    {
        listeners.add(listener);
        listeners.sort(Comparator.comparing(Listener::priority));
    }

    @Override
    public boolean post(Event event)
    {
        List<Listener> copy;
        synchronized (this)
        {
            copy = new ArrayList<>(listeners);
        }
        for (Listener listener : copy)
        {
            if (!listener.type.isInstance(event))
                continue;
            if (listener.generic != null && !(event instanceof GenericEvent<?> g && listener.generic.equals(g.getGenericType())))
                continue;
            if (event.isCanceled() && !listener.receiveCanceled)
                continue;
            listener.handler.accept(event);
        }
        return event.isCanceled();
    }
}
