/*
 * Maps a network type number to its name: type 1 gives NETWORK_ETHERNET and 8 gives NETWORK_NONE.
 */
package deviceinfo;

public final class NetworkTypeNames {

    // indexed by network type, 1..8
    private static final String[] NAMES = {
            "NETWORK_ETHERNET", "NETWORK_WIFI", "NETWORK_5G", "NETWORK_4G",
            "NETWORK_3G", "NETWORK_2G", "NETWORK_OTHER", "NETWORK_NONE"};

    private NetworkTypeNames() {
    }

    public static String nameOf(int type) {
        // Types outside 1 to 8 throw ArrayIndexOutOfBoundsException.
        return NAMES[type - 1];
    }
}
