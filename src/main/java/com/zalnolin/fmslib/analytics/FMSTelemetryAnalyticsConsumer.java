package com.zalnolin.fmslib.analytics;

/**
 * Telemetry consumer registered with FMSAnalyticsManager.
 */
public class FMSTelemetryAnalyticsConsumer {
}
