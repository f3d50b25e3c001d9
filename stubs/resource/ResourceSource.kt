// Stand-in for a library's marker of objects that hand out cached resources.
package resource

interface ResourceSource
