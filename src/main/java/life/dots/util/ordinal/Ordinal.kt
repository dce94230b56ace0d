/*
 * getLocale chooses a suffix provider by language code: "번째" for Korean, FrenchOrdinal for French,
 * and EnglishOrdinal for anything else.
 */
package life.dots.util.ordinal

import java.util.Locale

abstract class Ordinal {
	abstract fun suffix(value: Int): String
	companion object {
		fun getLocale(locale: Locale): Ordinal {
			return when(locale.language.toLowerCase()) {
				Locale.KOREAN.language.toLowerCase() -> SimpleOrdinal("번째")
				Locale.FRENCH.language.toLowerCase() -> FrenchOrdinal()
				else -> EnglishOrdinal()
			}
		}
	}
}
