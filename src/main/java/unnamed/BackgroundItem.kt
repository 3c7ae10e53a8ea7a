package unnamed

/** One background frame of the editor's list: its name, asset uri and whether it is chosen. */
class BackgroundItem(val name: String, val path: String, var isSelected: Boolean)
