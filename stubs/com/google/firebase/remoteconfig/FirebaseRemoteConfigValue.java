// Stand-in for Firebase Remote Config (firebase-config, not served): holds the defaults set on it; fetchAndActivate completes from them (no server).
package com.google.firebase.remoteconfig;

public interface FirebaseRemoteConfigValue {
    /**
     * Firebase's interface also has asLong and asBoolean.
     */
    String asString();
}
