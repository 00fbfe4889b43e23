/*
 * Property marker annotation kept only in source, dropped by the compiler.
 */
package app.parcel

@Retention(AnnotationRetention.SOURCE)
@Target(AnnotationTarget.PROPERTY)
annotation class ParcelProperty
