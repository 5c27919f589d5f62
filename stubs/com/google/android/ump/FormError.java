// Stand-in for the User Messaging Platform (UMP 2.x consent SDK, not served): consent is NOT_REQUIRED and there is no form.
package com.google.android.ump;

/**
 * Unlike UMP's FormError, this has no getErrorCode or getMessage.
 */
public final class FormError {
    private final int errorCode;
    private final String message;

    public FormError(int errorCode, String message) {
        this.errorCode = errorCode;
        this.message = message;
    }

    public @interface ErrorCode {
        int INVALID_OPERATION = 3;
    }
}
