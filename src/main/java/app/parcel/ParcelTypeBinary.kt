/*
 * Type-use marker kept in class files but invisible to reflection.
 */
package app.parcel

@Retention(AnnotationRetention.BINARY)
@Target(AnnotationTarget.TYPE)
annotation class ParcelTypeBinary
