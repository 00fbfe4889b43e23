/*
 * Type-use marker kept only in source, dropped by the compiler.
 */
package app.parcel

@Retention(AnnotationRetention.SOURCE)
@Target(AnnotationTarget.TYPE)
annotation class ParcelTypeSource
