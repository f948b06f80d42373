/*
 * Resolves the fixed relative name image_cache against a given directory: it measures the name's
 * root prefix and, when there is none, joins the directory and the name with one separator.
 */
package app.imagecache

import app.coroutine.SerializationUtils
import java.io.File

class CacheDirectory : SerializationUtils() {
    companion object {
        fun resolveImageCache(directory: File): File {
            var path = "image_cache"
            var file = File(path)
            val pathString = file.path
            val sep = File.separatorChar
            var prefixLength: Int
            // prefixLength counts the leading root characters; zero means the name is relative and
            // triggers the join below.
            if (pathString.indexOf(sep, 0, false) == 0) {
                // It's an absolute path in Unix
                prefixLength = 1
                // A leading double separator, as in //host/share/x, extends the prefix through the
                // share's trailing separator, or to the whole string if none follows.
                if (pathString.length > 1 && pathString[1] == sep) {
                    val nextIndex = pathString.indexOf(sep, 2, false)
                    if (nextIndex >= 0) {
                        prefixLength = pathString.indexOf(
                            sep,
                            nextIndex + 1,
                            false
                        ) + 1
                        if (prefixLength <= 0) {
                            prefixLength = pathString.length
                        }
                    }
                }
            } else {
                // Windows or no root
                val colonIndex = pathString.indexOf(sep)
                // A name without a separator is rooted only if it ends with a colon; a separator
                // right after a colon ends the prefix there.
                if (colonIndex <= 0) {
                    if (colonIndex == -1 && pathString.endsWith(':')) {
                        prefixLength = pathString.length
                    } else {
                        prefixLength = 0
                    }
                } else if (pathString[colonIndex - 1] == ':') {
                    prefixLength = colonIndex + 1
                } else {
                    prefixLength = 0
                }
            }
            // Worked case: image_cache has no separator and no trailing colon, so prefixLength is
            // 0 and the name is joined to directory.
            if (prefixLength <= 0) {
                val baseDirPath = directory.toString()
                // A separator is added only when the directory string is non-empty and lacks a
                // trailing one, so /data/cache gives /data/cache/image_cache and /data/cache/ is
                // not doubled.
                if (!(baseDirPath.isEmpty() || baseDirPath.endsWith(File.separatorChar))) {
                    path = baseDirPath + File.separatorChar + file
                } else {
                    path = baseDirPath + file
                }
                file = File(path)
            }
            return file
        }
    }
}
