package params

/** The request handed to a task's dispatch; each task kind casts it to its own request type. */
interface RequestParams
