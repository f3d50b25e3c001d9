package app.ads

/** The ad networks a unit of the ads config names by label. */
enum class AdNetwork(val label: String) {
    ADMOB("admob"),
    MINTEGRAL("mintegral");

    companion object
}
