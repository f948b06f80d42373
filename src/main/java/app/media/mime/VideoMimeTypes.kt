/*
 * Maps file extensions to video MIME type strings in a read-only map, which each instance builds
 * for itself.
 */
package app.media.mime

class VideoMimeTypes {
    /**
     * Keys are lowercase and have no leading dot, so a lookup of "MPD" or ".mpd" returns null.
     */
    val mimeTypes = mapOf(
        Pair("mpd", "application/dash+xml"),
        Pair("uvh", "video/vnd.dece.hd"),
        Pair("uvm", "video/vnd.dece.mobile"),
        Pair("uvu", "video/vnd.uvvu.mp4"),
        Pair("uvp", "video/vnd.dece.pd"),
        Pair("uvs", "video/vnd.dece.sd"),
        Pair("uvv", "video/vnd.dece.video"),
        Pair("fvt", "video/vnd.fvt"),

        Pair("h261", "video/h261"),
        Pair("h263", "video/h263"),
        Pair("h264", "video/h264"),
        Pair("mj2", "video/mj2"),
        Pair("viv", "video/vnd.vivo")
    )
}
