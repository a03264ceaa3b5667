package app.network

/** Marks a holder of the HTTP status codes a response is judged by. */
interface StatusPolicy
