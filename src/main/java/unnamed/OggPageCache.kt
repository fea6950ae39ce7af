/*
 * Splits a buffer of Ogg data into pages and appends each complete page to a shared list. For each
 * task it also keeps the first OpusHead page and, once that exists, the first OpusTags page. All
 * state lives in the companion object and is shared by every caller; the maps are concurrent but
 * pageList is a plain list. The task id comes from OfflineFlashMinutesRecordTaskIdManager when a
 * page is parsed, not from the caller. Parsing stops at the first short or invalid page. Any
 * trailing partial bytes are dropped, not kept for the next call.
 */
package unnamed

import java.util.concurrent.ConcurrentHashMap

class OggPageCache {

    companion object {
        private var pageList = mutableListOf<OggPage>()
        private var headPageMap = ConcurrentHashMap<Long, MutableList<OggPage>>()
        private var tagPageMap = ConcurrentHashMap<Long, MutableList<OggPage>>()

        /**
         * parseOggPages never clears the list itself, so pages pile up across calls until this is
         * called.
         */
        fun clearPageList() {
            pageList.clear()
        }

        fun clearHeadPages(taskId: Long) {
            headPageMap[taskId]?.clear()
            headPageMap.remove(taskId)
        }

        /**
         * Returns the shared pageList itself, including pages from earlier calls, and not a new
         * list per call.
         */
        fun parseOggPages(audioData: List<Byte>): List<OggPage> {
            val byteList = arrayListOf<Byte>()
            byteList.addAll(audioData)

            var pageSize = 0
            try {
                // Every early return hands back what has accumulated so far, so a bad page ends
                // parsing silently.
                if (byteList.size < 4) {
                    return pageList
                }

                // 判断Ogg头，如果不是页面头，则丢弃
                if (byteList[0].toChar() != 'O' ||
                        byteList[1].toChar() != 'g' ||
                        byteList[2].toChar() != 'g' ||
                        byteList[3].toChar() != 'S') {
                    return pageList
                }

                if (byteList.size < 27) {
                    return pageList
                }

                //page_segments
                val segmentCount = (byteList[26].toInt() and 0xFF)
                if (segmentCount.toInt() < 1) {
                    return pageList
                }

                //页面头长度，从页面第一个字节开始(oggs前四个字节)计算
                val headerSize = 27 + segmentCount
                if (byteList.size < headerSize) {
                    return pageList
                }

                var bodySize = 0
                // Each lacing value adds to the body size; a value of 0 stops parsing at this
                // page.
                for (i in 0 until segmentCount) {
                    val segment = (byteList[27 + i].toInt() and 0xFF)
                    if (segment.toInt() < 1) {
                        return pageList
                    }
                    bodySize += segment
                }

                // With lacing values 255 and 10, body is 265 and the page is 29 + 265 = 294 bytes.
                pageSize = headerSize + bodySize
                if (byteList.size < pageSize) {
                    return pageList
                }

                //OpusHead- 表示ID Header，用于标识数据流
                if (byteList[headerSize].toChar() == 'O' &&
                        byteList[headerSize + 1].toChar() == 'p' &&
                        byteList[headerSize + 2].toChar() == 'u' &&
                        byteList[headerSize + 3].toChar() == 's' &&
                        byteList[headerSize + 4].toChar() == 'H' &&
                        byteList[headerSize + 5].toChar() == 'e' &&
                        byteList[headerSize + 6].toChar() == 'a' &&
                        byteList[headerSize + 7].toChar() == 'd') {
                    val pages = arrayListOf<OggPage>()
                    // Reading the eight marker bytes past the page end of a short buffer throws,
                    // and the catch returns the accumulated list.
                    val taskId: Long = OfflineFlashMinutesRecordTaskIdManager.getInstance().taskId
                    val cachePageByte = ArrayList<Byte>()
                    cachePageByte.addAll(byteList.subList(0, pageSize))
                    pages.add(OggPage(cachePageByte, cachePageByte.size))
                    // Only the first OpusHead page seen for a task is kept; later ones are
                    // ignored.
                    if (!headPageMap.keys.contains(taskId)) {
                        headPageMap[taskId] = pages
                    }
                } else if (byteList[headerSize].toChar() == 'O' &&
                        byteList[headerSize + 1].toChar() == 'p' &&
                        byteList[headerSize + 2].toChar() == 'u' &&
                        byteList[headerSize + 3].toChar() == 's' &&
                        byteList[headerSize + 4].toChar() == 'T' &&
                        byteList[headerSize + 5].toChar() == 'a' &&
                        byteList[headerSize + 6].toChar() == 'g' &&
                        byteList[headerSize + 7].toChar() == 's') {
                    val pages = arrayListOf<OggPage>()
                    val taskId: Long = OfflineFlashMinutesRecordTaskIdManager.getInstance().taskId
                    val cachePageByte = ArrayList<Byte>()
                    // An OpusTags page is kept only after that task already has a head page, and
                    // only the first one.
                    if (!headPageMap[taskId].isNullOrEmpty()) {
                        cachePageByte.addAll(byteList.subList(0, pageSize))
                        pages.add(OggPage(cachePageByte, cachePageByte.size))
                        if (!tagPageMap.keys.contains(taskId)) {
                            tagPageMap[taskId] = pages
                        }
                    }
                }
                // Every complete page goes into pageList, whatever its type, including head and
                // tag pages.
                var cachePageByte = arrayListOf<Byte>()
                cachePageByte.addAll(byteList.subList(0, pageSize))
                pageList.add(OggPage(cachePageByte, cachePageByte.size))
            } catch (e: Exception) {
                FlashMinutesLogger.logger.log("OggUtils", e.message)
                return pageList
            }
            //说明没有完整的包需要解析
            if (pageSize >= audioData.size) {
                return pageList
            }
            //递归剩余的包查找是否完整
            return parseOggPages(byteList.subList(pageSize, audioData.size))
        }

        /**
         * Returns the stored list itself, so callers that change it change the cache.
         */
        fun getHeadPages(taskId: Long): MutableList<OggPage>? {
            return headPageMap[taskId]
        }

        fun getTagPages(taskId: Long): MutableList<OggPage>? {
            return tagPageMap[taskId]
        }

        fun hasHeadPages(taskId: Long): Boolean {
            return !headPageMap[taskId].isNullOrEmpty()
        }

        fun hasTagPages(taskId: Long): Boolean {
            return !tagPageMap[taskId].isNullOrEmpty()
        }
    }


}
