// Stand-in for Fast Android Networking's request priority (not served by any registry); requests ignore it.
package com.androidnetworking.common;

public enum Priority {
    LOW,
    MEDIUM,
    HIGH,
    IMMEDIATE
}
