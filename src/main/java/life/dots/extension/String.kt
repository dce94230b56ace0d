/*
 * Negates isEmpty on a non-null String, so it is true once there is any character.
 */
package life.dots.extension

internal fun String.isNotEmpty() = isEmpty().not()
