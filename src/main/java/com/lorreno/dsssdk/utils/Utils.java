package com.lorreno.dsssdk.utils;

import java.util.UUID;

public class Utils {
    public static boolean checkNULL(Object o) {
        return o == null;
    }

    /** A non-zero id (zero means "no play request"). */
    public static long generateUUID() {
        long id;
        do {
            // Clearing the sign bit makes the id non-negative, and the loop rejects 0, so the
            // result lies in 1..Long.MAX_VALUE.
            id = UUID.randomUUID().getMostSignificantBits() & Long.MAX_VALUE;
        } while (id == 0);
        return id;
    }
}
