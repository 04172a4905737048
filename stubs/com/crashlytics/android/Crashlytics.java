// Stand-in for the crash-report kit: there is no crash-report service here; Fabric.with takes it.
package com.crashlytics.android;

public class Crashlytics {
}
