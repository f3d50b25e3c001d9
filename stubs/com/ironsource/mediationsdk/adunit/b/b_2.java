// Stand-in for IronSource LevelPlay's ad-unit key type (used as a map key).
package com.ironsource.mediationsdk.adunit.b;

public final class b_2 {
}
