package be

/** Marks a model field that is never null. */
annotation class NonNull2
