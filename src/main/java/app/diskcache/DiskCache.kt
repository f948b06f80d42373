/*
 * Declares a keyed disk cache that hands out snapshots for reads and editors for writes, plus a
 * builder that produces a DiskCacheImpl. The builder sizes the cache from the volume that holds
 * the directory, so directory must be set before build is called.
 */
package app.diskcache

import G7.k
import coroutine.dispatch.b_2
import android.os.StatFs
import java.io.Closeable
import tm.m_2
import tm.u_2
import tm.z_2

interface DiskCache {
    val fileSystem: m_2

    operator fun get(key: String): DiskCacheImpl.SnapshotImpl?

    fun edit(key: String): DiskCacheImpl.EditorImpl?

    class Builder {
        var directory: z_2? = null
        private val fileSystem: u_2 = m_2.a
        private val maxSizePercentage = 0.02
        private val maxSizeBytes: Long = 250 * 1024 * 1024L
        private val minSizeBytes: Long = 10 * 1024 * 1024L
        private val cleanupDispatcher: b_2 = b_2.c

        fun build(): DiskCacheImpl {
            // build throws IllegalStateException when directory was never assigned.
            val directory = checkNotNull(directory) { "directory == null" }

            // Share of the volume's total size, kept between the size bounds
            val maxSize = if (maxSizePercentage > 0) {
                try {
                    val fileSystem = directory.k()
                    fileSystem.mkdir()
                    val absolutePath = fileSystem.absolutePath
                    val stat = StatFs(absolutePath)
                    // Total volume bytes are block count times block size, so a 64 GiB volume at
                    // 2% gives about 1.3 GiB before the bounds are applied.
                    val size = (maxSizePercentage * stat.blockCountLong * stat.blockSizeLong).toLong()
                    k.l(size, minSizeBytes, maxSizeBytes)
                } catch (e: Exception) {
                    // Any failure while creating the directory or reading the volume statistics
                    // falls back to the 10 MiB minimum instead of failing the build.
                    minSizeBytes
                }
            } else {
                // A non-positive percentage gives a max size of zero; with the fixed 0.02 this
                // branch is not reached.
                0L
            }

            return DiskCacheImpl(
                maxSize,
                cleanupDispatcher,
                fileSystem,
                directory,
            )
        }
    }

    interface Snapshot : Closeable {
        fun edit(): DiskCacheImpl.EditorImpl?
        fun getFile(): z_2
        fun getData(): z_2
    }
}
