// Stand-in for the Facebook SDK's flush reason.
package com.facebook.appevents;

public enum o_2 {
    EXPLICIT,
    EVENT_THRESHOLD
}
