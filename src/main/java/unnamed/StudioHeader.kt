package unnamed

/** The studio list's row above a folder's videos; selected when all of them are. */
class StudioHeader(var folderName: String) {
    var isSelected = false
}
