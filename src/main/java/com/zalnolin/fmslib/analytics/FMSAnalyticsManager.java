/*
 * Keeps the analytics consumers in one shared instance that callers reach through getInstance.
 */
package com.zalnolin.fmslib.analytics;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the registered analytics consumers.
 */
public class FMSAnalyticsManager {
    private static final FMSAnalyticsManager instance = new FMSAnalyticsManager();

    private final List<FMSTelemetryAnalyticsConsumer> consumers = new ArrayList<>();

    public static FMSAnalyticsManager getInstance() {
        return instance;
    }

    /**
     * Consumers are added in call order, and registering the same consumer twice adds it twice.
     */
    public void register(FMSTelemetryAnalyticsConsumer consumer) {
        consumers.add(consumer);
    }
}
