/*
 * Copies a collection's elements in iteration order into the caller's array when it is big enough,
 * and otherwise into a new array of the same element type.
 */
package unnamed

fun toArray(collection: Collection<*>, array: Array<Any?>?): Array<Any?> {
    if (array == null) throw NullPointerException()
    val size = collection.size
    if (size == 0) {
        if (array.size > 0) array[0] = null
        return array
    }
    val iterator = collection.iterator()
    if (!iterator.hasNext()) {
        if (array.size > 0) array[0] = null
        return array
    }
    var index: Int
    var result: Array<Any?> = if (size <= array.size) array else java.lang.reflect.Array.newInstance(array.javaClass.componentType as Class<*>, size) as Array<Any?>
    index = 0
    while (true) {
        result[index++] = iterator.next()
        if (index >= result.size) {
            if (!iterator.hasNext()) return result
            // Grows the array about 1.5 times when the iterator yields more elements than size
            // reported. For example, index 4 gives 13 ushr 1 = 6.
            var newSize = (3 * index + 1).ushr(1)
            if (newSize <= index) {
                newSize = if (index < 2147483645) 2147483645 else throw OutOfMemoryError()
            }
            result = result.copyOf(newSize)
        } else if (!iterator.hasNext()) {
            if (result == array) {
                // When the caller's array has room to spare, the slot after the last element is
                // set to null.
                array[index] = null
                return array
            }
            result = result.copyOf(index)
            return result
        }
    }

}
