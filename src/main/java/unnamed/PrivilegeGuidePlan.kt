package unnamed

/** What the org's plan lacks of a paid function: the guide's message and its button. */
class PrivilegeGuidePlan(private val message: String, private val upgradeMessage: String, private val buttonName: String) {

    /** The guide's message; one that offers the upgrade when the user may upgrade. */
    fun getFunctionUpgradeMessage(canUpgrade: Boolean?): String = if (canUpgrade == true) upgradeMessage else message

    fun getButtonName(): String = buttonName
}
