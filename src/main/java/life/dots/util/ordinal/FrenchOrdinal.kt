/*
 * Gives "er" for 1 (1er) and "ème" for every other value.
 */
package life.dots.util.ordinal

class FrenchOrdinal: Ordinal() {
	
	companion object {
		const val FIRST = "er"
		const val OTHER = "ème"
	}
	
	override fun suffix(value: Int): String {
		return if (value == 1) FIRST else OTHER
	}
}
