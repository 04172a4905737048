// Stand-in for the crash-report SDK's entry point: there is no crash-report service here, so
// starting it with its kits does nothing.
package io.fabric.sdk.android;

import android.content.Context;

public class Fabric {

    public static Fabric with(Context context, Object... kits) {
        return new Fabric();
    }
}
