package life.dots.util.ordinal

import kotlin.math.abs

class EnglishOrdinal: Ordinal() {
	
	companion object {
		const val FIRST = "st"
		const val SECOND = "nd"
		const val THIRD = "rd"
		const val OTHER = "th"
	}
	
	override fun suffix(value: Int): String {
		// The sign is dropped, since -1 stands for the last one: 1st, 2nd, 3rd, 11th to 13th, 21st.
		val n = abs(value)
		if (n % 100 in 11..13) return OTHER
		return when (n % 10) {
			1 -> FIRST
			2 -> SECOND
			3 -> THIRD
			else -> OTHER
		}
	}
}
