package life.dots.api

/**
 * The Retrofit service interface. It declares no endpoints yet; Retrofit.create needs an
 * interface, and nothing calls it.
 */
interface DotsApiService
