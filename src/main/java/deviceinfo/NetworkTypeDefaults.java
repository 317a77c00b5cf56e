package deviceinfo;

public final class NetworkTypeDefaults {

    // other
    public static final int DEFAULT = 7;

    private NetworkTypeDefaults() {
    }
}
