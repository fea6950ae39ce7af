/*
 * Groups binary, 1024-based size conversions into singleton objects of one sealed type, each
 * returning a Float.
 */
package unnamed

sealed class UnitConverter {
    /**
     * 字节单位转换
     */
    object ByteUnitConverter : UnitConverter() {
        /**
         * 将字节数转换为兆(MB)
         * @param bytes 字节数
         * @return 转换后的兆数
         */
        fun bytesToMb(bytes: Long): Float {
            // Example: 1,572,864 bytes divided by 1,048,576 gives 1.5.
            return bytes / (1024f * 1024f)
        }
    }
    
    /**
     * 千字节单位转换
     */
    object KbConverter : UnitConverter() {
        /**
         * 将千字节(KB)转换为字节数
         * @param kb 千字节数
         * @return 转换后的字节数
         */
        fun kbToBytes(kb: Int): Float {
            // Int times Float promotes to Float, so large values do not overflow Int but lose
            // precision above 2^24.
            return kb * 1024f
        }
    }
    
    /**
     * 千字节与兆字节转换
     */
    object KbMbConverter : UnitConverter() {
        /**
         * 将兆字节转换为千字节
         */
        fun mbToKb(mb: Int): Float {
            return mb * 1024f
        }
        
        /**
         * 将千字节转换为兆字节
         */
        fun kbToMb(kb: Int): Float {
            // Example: 512 KB gives 0.5.
            return kb / 1024f
        }

        fun bytesToKb(sizeInBytes: Long): Float {
            // Example: 1,536 bytes gives 1.5.
            return sizeInBytes / 1024f
        }
    }
}
