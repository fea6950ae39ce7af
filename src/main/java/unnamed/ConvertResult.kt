package unnamed

/** What converting a live replay into minutes answers the caller: 0 accepted, 1 converting, 2 failed, 3 done. */
class ConvertResult {
    var status: Int? = null
}
