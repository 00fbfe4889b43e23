// Stand-in for the OAID getter library (outside code, obfuscated name kept as the app imports it):
// no device here has an OAID provider (MSA), so every request reports the error a real device
// without one gets.
package r3;

import android.content.Context;

public class b_2 {
    public static void q(Context context, d getter) {
        getter.onOAIDGetError(new UnsupportedOperationException("OAID not supported on this device"));
    }
}
