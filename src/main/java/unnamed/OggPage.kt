package unnamed

/** One Ogg page of recorded audio: its bytes and their count. */
class OggPage(val pageBytes: MutableList<Byte>, val pageSize: Int) {
    fun getBytes(): List<Byte> = pageBytes
}
