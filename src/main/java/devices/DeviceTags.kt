/*
 * Builds log tags by prefixing a name, so tagFor("Pairing") gives "DM#Pairing".
 */
package devices

/**
 * Logger names of the device manager classes.
 */
object DeviceTags {
    @JvmStatic
    fun tagFor(name: String): String = "DM#$name"
}
