package com.vise.baseble.exception;

import com.vise.baseble.common.BleExceptionCode;

/**
 * A BLE failure handed to the callbacks, with a text fit to show the user. The code names the kind
 * of failure; callers only read the text.
 */
public class BleException extends Exception {

    private final String description;

    public BleException(BleExceptionCode code, String description) {
        super(code + ": " + description);
        this.description = description;
    }

    public String getDescription() {
        return description;
    }
}
