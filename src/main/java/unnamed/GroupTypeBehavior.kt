/*
 * Overrides getTypeId to return a string resource id for this group type.
 */
package unnamed

class GroupTypeBehavior : GroupTypeBase() {
    override fun getTypeId(): Int {
        return R.string.dt_im_group_type_manager_lite
    }
}
