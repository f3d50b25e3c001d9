// Stand-in for the lifecycle library's factory of the saved-state-handles view model (SwitchLambda id 1).
package androidx.lifecycle

class y0_2 : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T =
        modelClass.getDeclaredConstructor().apply { isAccessible = true }.newInstance()
}
