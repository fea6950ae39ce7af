/*
 * Estimates heap sizes for ids looked up in a HeapGraph, recursing into String value arrays and
 * object-array elements; which branch applies depends on the HeapObject subtype found.
 */
package unnamed

import dshark.HeapGraph
import dshark.HeapObject

/**
 * 估算对象大小：字符串计入其 value 数组的大小，对象数组按首个非空元素估算全部非空元素的大小
 */
class ObjectSizeCalculator constructor(val graph: HeapGraph) {


    fun sizeOf(objectId: Long): Int {
        val target = graph.findObjectById(objectId)
        return when (target) {
            is HeapObject.HeapInstance -> {

                if (target.q() == "java.lang.String") {
                    val charArrayRef =
                        target.k("java.lang.String", "value")?.fieldValue()
                            ?.objectId()
                    // A String whose value reference is missing adds nothing beyond its own
                    // measured size.
                    val charArraySize = if (charArrayRef != null) sizeOf(charArrayRef) else 0
                    target.m() + charArraySize
                } else {
                    target.m()
                }
            }
            is HeapObject.HeapObjectArray -> {
                if (ObjectArrayUtils.shouldMeasureElements(target)) {
                    val elementIds = target.i().a()
                    // Every slot counts, including null ones: 4 ids with identifierByteSize 4 give
                    // 16 bytes.
                    var size = elementIds.size * graph.identifierByteSize
                    // 以第一个为基准 认为后面的大小是相同的
                    elementIds.find { it != 0L }?.run {
                        // For example, if 2 of those 4 ids are non-zero and the first measures 24,
                        // the size is 16 + 24 × 2 = 64.
                        size += sizeOf(this) * elementIds.filter { it != 0L }.size
                    }
                    size

                } else {
                    target.m()
                }
            }
            is HeapObject.b -> target.l()

            is HeapObject.HeapClass -> target.h()
        }


    }
}
