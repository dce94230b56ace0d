/*
 * Returns the same constructor-given suffix whatever the value.
 */
package life.dots.util.ordinal

class SimpleOrdinal(val suffix: String) : Ordinal() {
	override fun suffix(value: Int): String = suffix
}
