package be

/** Marks a model field that the server may leave out. */
annotation class Nullable2
