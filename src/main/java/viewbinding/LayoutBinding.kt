package viewbinding

/** The views a sheet binds. */
typealias LayoutBinding = binding.ViewBinding
