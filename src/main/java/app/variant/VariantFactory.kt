package app.variant

/** Selects the variant of a server call by its id. */
class VariantFactory(val id: Int)
