/*
 * Only ALL is defined, so there is no narrower group to pick.
 */
package broadcast

/**
 * Product groups whose device broadcasts the device manager listens to.
 */
enum class ProductCategory {
    ALL
}
