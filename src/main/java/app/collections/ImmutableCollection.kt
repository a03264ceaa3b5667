package app.collections

// Marker interface for read-only collections.
interface ImmutableCollection : Collection<Any?>
