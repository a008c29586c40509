// Stand-in for the OpenVPN engine (a device VPN service, not served): it takes the profile and the
// credentials, and reports the state the engine would be in. It never opens a tunnel.
package de.blinkt.openvpn;

import android.content.Context;

public class OpenVpnApi {
    public static String state = "NOPROCESS";

    public static void startVpn(Context context, String inlineConfig, String sCountry, String userName, String pw) {
        String remote = null;
        for (String line : inlineConfig.split("\n")) {
            if (line.trim().startsWith("remote ")) remote = line.trim().substring(7);
        }
        state = remote == null ? "NOPROCESS: the profile has no remote" : "CONNECTING to " + remote + " as " + userName;
    }
}
