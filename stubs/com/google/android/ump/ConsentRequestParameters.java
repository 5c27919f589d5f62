// Stand-in for the User Messaging Platform (UMP 2.x consent SDK, not served): consent is NOT_REQUIRED and there is no form.
package com.google.android.ump;

public final class ConsentRequestParameters {
    private ConsentRequestParameters() {
    }

    /**
     * Unlike UMP's Builder, this one has no setters.
     */
    public static final class Builder {
        public ConsentRequestParameters build() {
            return new ConsentRequestParameters();
        }
    }
}
