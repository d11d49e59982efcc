// Stand-in for UMeng analytics' MobclickAgent (a remote analytics service): keeps the events in memory, no network.
package com.umeng.analytics;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** Every reported event is appended to a static list that {@link #getEvents()} returns. */
public class MobclickAgent {

    /** One reported event: its id and a copy of its attributes. */
    public static final class Event {
        public final String id;
        public final Map<String, Object> attributes;

        Event(String id, Map<String, Object> attributes) {
            this.id = id;
            this.attributes = attributes;
        }

        @Override
        public String toString() {
            return id + " " + attributes;
        }
    }

    private static final List<Event> EVENTS = new ArrayList<>();

    public static void onEventObject(Context context, String eventId, Map<String, Object> attributes) {
        Map<String, Object> copy = attributes == null
                ? new HashMap<String, Object>() : new HashMap<String, Object>(attributes);
        synchronized (EVENTS) {
            EVENTS.add(new Event(eventId, Collections.unmodifiableMap(copy)));
        }
    }

    /** The events reported so far, oldest first. */
    public static List<Event> getEvents() {
        synchronized (EVENTS) {
            return new ArrayList<>(EVENTS);
        }
    }

    public static void clearEvents() {
        synchronized (EVENTS) {
            EVENTS.clear();
        }
    }
}
