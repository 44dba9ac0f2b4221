package org.simple.eventbus;

import android.os.Handler;
import android.os.Looper;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for AndroidEventBus' EventBus (org.simple.eventbus), written for this project from how
 * the app calls it. An event reaches every registered public @Subscriber method whose tag equals
 * the post's tag (untagged posts use {@link Subscriber#DEFAULT_TAG}) and whose single parameter
 * accepts the event (an int or boolean parameter takes its boxed event). Delivery is on the main
 * thread: at once when posted there, else posted to the main Looper.
 */
public class EventBus {
    private static final EventBus sDefault = new EventBus();

    private final Map<Object, List<Method>> mSubscribers = new LinkedHashMap<>();

    public static EventBus getDefault() {
        return sDefault;
    }

    public synchronized void register(Object subscriber) {
        List<Method> methods = new ArrayList<>();
        for (Method m : subscriber.getClass().getMethods()) {
            if (m.isAnnotationPresent(Subscriber.class) && m.getParameterTypes().length == 1) {
                m.setAccessible(true);
                methods.add(m);
            }
        }
        mSubscribers.put(subscriber, methods);
    }

    public synchronized void unregister(Object subscriber) {
        mSubscribers.remove(subscriber);
    }

    public void post(Object event) {
        post(event, Subscriber.DEFAULT_TAG);
    }

    public void post(Object event, String tag) {
        // Every subscriber runs on the main thread here; the real bus runs each in the thread mode
        // its annotation asks for.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            deliver(event, tag);
        } else {
            new Handler(Looper.getMainLooper()).post(() -> deliver(event, tag));
        }
    }

    private void deliver(Object event, String tag) {
        List<Map.Entry<Object, List<Method>>> targets;
        synchronized (this) {
            targets = new ArrayList<>(mSubscribers.entrySet());
        }
        for (Map.Entry<Object, List<Method>> target : targets) {
            for (Method m : target.getValue()) {
                // A subscriber unregistered by an earlier delivery gets nothing more.
                synchronized (this) {
                    if (!mSubscribers.containsKey(target.getKey())) break;
                }
                if (!m.getAnnotation(Subscriber.class).tag().equals(tag)
                        || !boxed(m.getParameterTypes()[0]).isInstance(event)) continue;
                try {
                    m.invoke(target.getKey(), event);
                } catch (InvocationTargetException e) {
                    throw new RuntimeException(e.getCause());
                } catch (IllegalAccessException e) {
                    throw new RuntimeException(e);
                }
            }
        }
    }

    private static Class<?> boxed(Class<?> type) {
        if (type == int.class) return Integer.class;
        if (type == boolean.class) return Boolean.class;
        return type;
    }
}
