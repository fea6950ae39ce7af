package unnamed

import java.util.Locale

/**
 * Linear-probing set of longs. A 0 slot means empty, so key 0 is tracked by hasZeroKey and is not
 * counted in size.
 */
class LongOpenHashSet
@JvmOverloads
constructor(expected: Int = 4) {
	val loadFactor = 0.75
	var size = 0
	var mask = 0
	var threshold = 0
	var hasZeroKey = false

	var keys: LongArray = LongArray(0)

	init {
		ensureCapacity(maxOf(expected, 1))
	}

	fun hash(k: Long): Int {
		return HashHelper.mix(k)
	}

	fun realSize(): Int {
		return size + if (hasZeroKey) 1 else 0
	}

	operator fun contains(k: Long): Boolean {
		if (k == 0.toLong()) {
			return hasZeroKey
		}

		val keyArray = keys
		var pos: Int = hash(k) and mask
		var curr: Long = keyArray[pos]
		// The probe stops at the first empty slot, so the table must always keep one free.
		while (curr != 0.toLong()) {
			if (curr == k) {
				return true
			}
			pos = pos + 1 and mask
			curr = keyArray[pos]
		}

		return false
	}

	/**
	 * Adds an element to this set.
	 *
	 * (The element can be 0.)
	 *
	 * @return true if this element was not already present.
	 */
	fun add(k: Long): Boolean {
		if (k == 0.toLong()) {
			val res = !hasZeroKey
			hasZeroKey = true
			return res
		}

		val keyArray = keys
		var pos: Int = hash(k) and mask
		var curr: Long = keyArray[pos]
		// The starting point.
		if (curr != 0.toLong()) {
			if (curr == k) {
				return false
			}
			// pos follows each probed slot, so after the loop it is the first empty slot.
			curr = keyArray[(pos + 1 and mask).also { pos = it }]
			while (curr != 0.toLong()) {
				if (curr == k) {
					return false
				}
				curr = keyArray[(pos + 1 and mask).also { pos = it }]
			}
		}

		// At threshold the key is written into the old array, which is then copied into the larger
		// one.
		if (size == threshold) {
			insertNew(pos, k)
		} else {
			keyArray[pos] = k
		}

		size++
		return true
	}

	/**
	 * Shifts left the entries following the specified position that may be moved into the freed slot,
	 * and empties the resulting free entry.
	 *
	 * @param pos a starting position.
	 */
	fun shiftDelete(pos: Int) {
		var lastPos = pos
		val keyArray = keys
		val mask = mask
		while (true) {
			var distance = 0
			var slotPos: Int
			var curr: Long
			do {
				distance++
				slotPos = lastPos + distance and mask
				curr = keyArray[slotPos]
				if (curr == 0.toLong()) {
					keyArray[lastPos] = 0L
					size--
					return
				}
				// Skip entries whose home slot lies after the free one.
			} while ((slotPos - hash(curr) and mask) < distance)
			keyArray[lastPos] = curr
			lastPos = slotPos
		}
	}

	fun remove(k: Long): Boolean {
		if (k == 0.toLong()) {
			val res = hasZeroKey
			hasZeroKey = false
			return res
		}

		val keyArray = keys
		var pos: Int = hash(k) and mask
		var curr: Long = keyArray[pos]
		if (curr != 0.toLong()) {
			if (curr == k) {
				shiftDelete(pos)
				return true
			}

			do {
				pos = pos + 1 and mask
				if (keyArray[pos] == k) {
					shiftDelete(pos)
					return true
				}
			} while (keyArray[pos] != 0.toLong())
		}

		return false
	}

	/**
	 * Reinserts the keys of the old array into the current one.
	 */
	fun reinsertAll(old: LongArray) {
		val keyArray = keys
		val mask = mask
		var pos: Int
		// Starts at old.size - 2 because the last slot is the extra one added in rehash and is
		// never probed.
		for (i in old.size - 2 downTo 0) {
			val curr = old[i]
			if (curr != 0.toLong()) {
				pos = hash(curr) and mask
				while (true) {
					if (keyArray[pos] == 0.toLong()) {
						break
					}
					pos = pos + 1 and mask
				}
				keyArray[pos] = curr
			}
		}
	}

	fun rehash(newLength: Int) {
		val old = keys
		try {
			// One slot beyond newLength, for example 9 slots with mask 7. The and-mask wraps
			// correctly only when newLength is a power of two.
			keys = LongArray(newLength + 1)
		} catch (e: OutOfMemoryError) {
			// Restores the old array so the set stays usable before the error is thrown.
			keys = old
			throw RuntimeException(
					String.format(
							Locale.ROOT,
							"Not enough memory to allocate buffers for rehashing: %,d -> %,d",
							realSize(), newLength),
					e)
		}

		threshold = HashHelper.maxFill(newLength, loadFactor)
		mask = newLength - 1
	}

	/** Inserts a key, resizing may occur. */
	fun insertNew(pos: Int, k: Long) {
		val old = keys
		rehash(HashHelper.nextCapacity(mask + 1, realSize(), loadFactor))
		old[pos] = k
		reinsertAll(old)
	}

	/**
	 * Ensures that a set can contain a number of elements without resizing.
	 *
	 * @param expected a number of elements that can be in this set without resizing again.
	 */
	fun ensureCapacity(expected: Int) {
		if (expected > threshold) {
			val old = keys
			rehash(HashHelper.arraySize(expected, loadFactor))
			// An empty set has no keys to copy. Key 0 never sits in the array.
			if (realSize() != 0) {
				reinsertAll(old)
			}
		}
	}
}
