// Stand-ins for Kotlin reflection's well-known names (kotlin-reflect internals) that SwitchLambda ids 22 and 27 use.
package standardnames

object StandardFqNames {
    const val annotationRetention = "kotlin.annotation.Retention"
}

object ModuleCapabilityKeys {
    const val scopeHolderKey = "PackageScopeHolder"
}
