/*
 * Decides whether an outside origin may log a given event. There are three independent static
 * checks with no shared state, so a caller picks which ones to apply. Two checks reject on the
 * name lists. The third limits the one campaign event and can write a tag into the caller's
 * bundle.
 */
package eventfilter;

import android.os.Bundle;

import java.util.Arrays;
import java.util.List;

/**
 * The analytics connector's checks on what an outside origin may log.
 */
public final class EventRules {
    /** Origins the measurement SDK keeps for itself. */
    private static final List<String> RESERVED_ORIGINS = Arrays.asList("auto", "app", "am");
    /** Event names only the SDK itself logs. */
    private static final List<String> RESERVED_EVENTS = Arrays.asList("_e", "_f", "_iap", "_s", "_au", "_ui", "_cd");
    /** Parameters an outside origin may not set. */
    private static final List<String> RESERVED_PARAMS = Arrays.asList("_r", "_dbg");

    private EventRules() {
    }

    public static boolean isValidOrigin(String origin) {
        // contains compares with equals, so a null origin matches no entry and counts as valid.
        return !RESERVED_ORIGINS.contains(origin);
    }

    public static boolean isValidEvent(String name, Bundle params) {
        if (RESERVED_EVENTS.contains(name)) {
            return false;
        }
        // A null bundle has nothing to inspect, so any unreserved name with null params passes.
        return params == null || !hasReservedParam(params);
    }

    /** Only the campaign event "_cmp" is limited: fcm, fdl and fiam may log it, tagged with their integration. */
    public static boolean isAllowedForOrigin(String origin, String name, Bundle params) {
        if (!"_cmp".equals(name)) {
            return true;
        }
        // Here a null bundle is refused, unlike in isValidEvent, because the allowed branch below
        // writes into it.
        if (!isValidOrigin(origin) || params == null || hasReservedParam(params)) {
            return false;
        }
        if ("fcm".equals(origin) || "fdl".equals(origin) || "fiam".equals(origin)) {
            // This changes the caller's bundle in place; for example origin "fcm" gets _cis =
            // "fcm_integration". A true result for "_cmp" therefore always means the tag is set.
            params.putString("_cis", origin + "_integration");
            return true;
        }
        return false;
    }

    /**
     * Presence of the key alone counts, whatever its value, and the loop stops at the first
     * reserved key it finds.
     */
    private static boolean hasReservedParam(Bundle params) {
        for (String key : RESERVED_PARAMS) {
            if (params.containsKey(key)) {
                return true;
            }
        }
        return false;
    }
}
