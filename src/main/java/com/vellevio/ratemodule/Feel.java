/*
 * Three rating levels, each with a fixed integer code from 0 to 2.
 */
package com.vellevio.ratemodule;

public enum Feel {
    BAD(0),
    GOOD(1),
    EXCELLENT(2);

    private final int value;

    Feel(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
