/*
 * Stand-in for a Facebook SDK app-events type that the code only names.
 */
package com.facebook.appevents;

public final class m_2 {
}
