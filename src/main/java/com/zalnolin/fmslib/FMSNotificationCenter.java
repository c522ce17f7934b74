package com.zalnolin.fmslib;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Runs the observers registered under a name when a notification of that name is posted.
 */
public class FMSNotificationCenter {
    private static final FMSNotificationCenter instance = new FMSNotificationCenter();

    private final Map<String, List<Registration>> observers = new HashMap<>();

    /**
     * Handle returned by addObserver; each call returns a distinct one.
     */
    private static final class Registration {
        final String name;
        final Runnable observer;

        Registration(String name, Runnable observer) {
            this.name = name;
            this.observer = observer;
        }
    }

    public static FMSNotificationCenter getInstance() {
        return instance;
    }

    /**
     * Returns the registration to pass to removeObserver.
     */
    public synchronized Object addObserver(String name, Runnable observer) {
        Registration registration = new Registration(name, observer);
        List<Registration> registrations = observers.get(name);
        if (registrations == null) {
            registrations = new ArrayList<>();
            observers.put(name, registrations);
        }
        registrations.add(registration);
        return registration;
    }

    public synchronized void removeObserver(Object registration) {
        if (!(registration instanceof Registration)) {
            return;
        }
        List<Registration> registrations = observers.get(((Registration) registration).name);
        if (registrations != null) {
            registrations.remove(registration);
        }
    }

    /**
     * Runs the observers on the calling thread. They run from a copy of the list, so an observer
     * may add or remove registrations while being notified.
     */
    public void postNotification(String name) {
        List<Registration> registrations;
        synchronized (this) {
            List<Registration> current = observers.get(name);
            if (current == null) {
                return;
            }
            registrations = new ArrayList<>(current);
        }
        for (Registration registration : registrations) {
            registration.observer.run();
        }
    }
}
